package com.solvenia.tj;

import static com.solvenia.tj.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.db.SongManager;
import com.solvenia.tj.player.MusicPlayerService;
import com.solvenia.tj.ui.home.HomeFragment;
import com.solvenia.tj.ui.main.MainActivity;
import com.solvenia.tj.ui.mine.MineFragment;
import com.solvenia.tj.ui.play.PlayFragment;
import com.solvenia.tj.ui.play.PlayMusicDialog;
import com.solvenia.tj.ui.play.TimeCloseActivity;
import com.solvenia.tj.widget.PlayListDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import player.MusicPlayer;
import server.TjServer;

/**
 * Playback from the program's start: a library song plays and is driven from the mini-player, the
 * queue and play dialogs, the sleep timer set in the mine tab, and the queue after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiniPlayerTest {
    /**
     * A fresh folder per test holds the server's store, so nothing written by one run is read by
     * the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private TjServer server;
    /**
     * Kept so stop() can wait for the service's saving job and destroy the same instance that
     * bindService was given.
     */
    private ServiceController<MusicPlayerService> service;
    private Launcher launcher;

    /**
     * Advances the main looper's clock by ms and runs every task due within that span. Unlike
     * idle(), this also runs delayed work such as progress ticks and timers.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each song gets the path /music/<name>.mp3, and that path is registered with
     * ShadowMediaPlayer as 600 000 ms long with a 100 ms preparation delay. Ten minutes is far
     * longer than the test's looper time, so no song ends on its own. The insert is a suspend call
     * run to its end, so the row exists before start() reads the library.
     */
    private static void stored(String name, String lyrics) throws Exception {
        SongBean song = new SongBean();
        song.setName(name);
        song.setAuthor("歌手");
        song.setLyrics(lyrics);
        song.setPath("/music/" + name + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(600_000, 100));
        await(c -> SongManager.INSTANCE.insert(song, c));
    }

    /** The music service as Android runs it for HomeFragment's bind, then the launcher to the main screen's music tab. */
    private HomeFragment start() throws Exception {
        // Only created, not started. The binder from its onBind is registered for that component,
        // so the bind made by the app's UI reaches this instance.
        service = Robolectric.buildService(MusicPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayerService.class), service.get().onBind(new Intent()));
        launcher = new Launcher(app);
        // With quietMillis 0, run() stops at its first check (now is not before now + 0), so this
        // only idles the looper once. until() then runs for up to 20 s until MainActivity is on
        // top.
        launcher.launch(0);
        // The first fragment of MainActivity is the music tab.
        HomeFragment home = (HomeFragment) launcher.until(MainActivity.class).fragments.get(0);
        idleFor(500);
        return home;
    }

    /**
     * Order matters: activities are closed first, then the service's saving job is joined so
     * whatever it writes is finished before the service goes away. The service is destroyed only
     * while MusicPlayerService.instance is set, because stop() runs both inside the test and again
     * in tearDown.
     */
    private void stop() throws Exception {
        launcher.close();
        Job saving = service.get().saving;
        if (saving != null) await(saving::join);
        if (MusicPlayerService.instance != null) service.destroy();
    }

    @After
    public void tearDown() throws Exception {
        stop();
        // MusicPlayer is a singleton that keeps the service. Clearing it stops a later start from
        // reaching a destroyed service.
        MusicPlayer.INSTANCE.setService(null);
        MusicPlayerService.progressListeners.clear();
        server.stop();
    }

    private static String current() {
        return MusicPlayer.INSTANCE.currentSong().getName();
    }

    /** The song name the mini-player shows. */
    private static List<String> shown(HomeFragment home) {
        idleFor(100);
        return StartApp.texts(home.binding.rvPlayList);
    }

    /**
     * Idles first so the list has bound its rows. The position must be laid out on screen, since
     * findViewHolderForAdapterPosition gives null for rows that are not.
     */
    private static View row(RecyclerView list, int position) {
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aLibrarySongPlaysFromTheMiniPlayer_itsQueueSurvivesARestart_andTheSleepTimerStopsIt() throws Exception {
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("store").toPath());
        TestSupport.pointAt(server.url());
        // The agreement is marked accepted and the start is not the first, so the launcher path
        // skips the agreement dialog and the guide and goes straight to the main screen.
        CacheStoreKt.setShowAgreement(true);
        CacheStoreKt.setFirstStart(false);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        stored("a", null);
        // Song b has lyric lines at 0 s, 2 s and 30 s, which are checked against the progress in
        // the play dialog.
        stored("b", "[00:00.00]一\n[00:02.00]二\n[00:30.00]三");
        stored("c", null);
        HomeFragment home = start();
        // The mini-player's buttons show what they do: add opens add music, the list opens the queue,
        // next plays the next song.
        assertEquals(R.drawable.ph_add, shadowOf(home.binding.secondImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ph_list, shadowOf(home.binding.thirdImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ph_next, shadowOf(home.binding.fourthImage.getDrawable()).getCreatedFromResId());

        // The library lists c, b, a: play from b; pause and next from the mini-player.
        row(home.mainSongFragment.binding.songList, 1).findViewById(R.id.play_start_button).performClick();
        idleFor(300);
        assertEquals("b", current());
        assertEquals(List.of("b - 歌手"), shown(home));
        // Pausing first shows that next starts playback of the next song even from a paused state.
        home.binding.playPauseView.performClick();
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        home.binding.fourthImage.performClick();
        idleFor(300);
        assertEquals("a", current());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        assertEquals(List.of("a - 歌手"), shown(home));

        // The queue dialog: a tapped song plays, a removed one leaves the queue and the mini-player.
        home.binding.thirdImage.performClick();
        idleFor(100);
        // Dialogs are added under their class's simple name as the tag.
        PlayListDialog queue = (PlayListDialog) home.getChildFragmentManager().findFragmentByTag("PlayListDialog");
        // The title counts all three library songs in the queue.
        assertEquals("当前播放列表  (3)", queue.getBinding().tvTitle.getText().toString());
        // Tapping position 1 makes b current. Deleting the row at position 2 leaves two songs,
        // which the mini-player's adapter reflects.
        row(queue.getBinding().rvList, 1).performClick();
        row(queue.getBinding().rvList, 2).findViewById(R.id.itemDelete).performClick();
        idleFor(300);
        assertEquals("b", current());
        assertEquals(2, home.playAdapter.getItemCount());
        queue.dismiss();

        // The play dialog shows the song, its lyric line following the progress.
        home.binding.rootLayout.performClick();
        idleFor(100);
        PlayMusicDialog play = (PlayMusicDialog) home.getChildFragmentManager().findFragmentByTag("PlayMusicDialog");
        PlayFragment page = null;
        for (Fragment f : play.getChildFragmentManager().getFragments()) {
            if (f instanceof PlayFragment) page = (PlayFragment) f;
        }
        // In this layout currentTimeText shows the song's name.
        assertEquals("b", page.getBinding().currentTimeText.getText().toString());
        // Two more seconds of looper clock move b's progress past its [00:02.00] timestamp.
        idleFor(2000);
        assertEquals(2, page.getBinding().lyricView.currentLine);
        // Below the pages, the progress and the play/pause button.
        assertTrue(((TextView) play.requireView().findViewById(R.id.playTimeText)).getText().toString().startsWith("00:0"));
        play.requireView().findViewById(R.id.playPauseImage).performClick();
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        play.requireView().findViewById(R.id.playPauseImage).performClick();
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        play.dismiss();

        // The sleep timer, set in the mine tab, stops playback once it has run out.
        MainActivity main = (MainActivity) home.requireActivity();
        // The last navigation item is the mine tab. Row 0 of its list starts TimeCloseActivity,
        // which the shadow application only records, so Launcher.until has to create and show it.
        row(main.binding.recyclerView, main.fragments.size() - 1).performClick();
        row(((MineFragment) main.fragments.get(main.fragments.size() - 1)).binding.recyclerView, 0).performClick();
        TimeCloseActivity timer = launcher.until(TimeCloseActivity.class);
        // Row 1 is the 10-minute choice, as the stored time shows.
        row(timer.findViewById(R.id.timeList), 1).performClick();
        assertEquals(10, CacheStoreKt.getTimeCloseData().getTime());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        // Moving the stored start of the timer 10 minutes into the past makes it count as run out
        // without waiting. The 600 ms of looper time that follows lets the app act on it.
        CacheStoreKt.setLastTimeCloseTimestamp(System.currentTimeMillis() - 10 * 60_000);
        idleFor(600);
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        assertFalse(home.binding.playPauseView.playing);
        // Saved to compare with the position after the restart.
        long position = MusicPlayerService.instance.getCurrentPosition();

        // After a restart the mini-player shows the queue at its song, and plays on from there.
        stop();
        MusicPlayer.INSTANCE.setService(null);
        home = start();
        assertEquals("b", current());
        assertEquals(List.of("b - 歌手"), shown(home));
        assertEquals(2, home.playAdapter.getItemCount());
        home.binding.playPauseView.performClick();
        idleFor(300);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        // b had played for several seconds before the stop, while 300 ms from zero would be
        // smaller. So a larger position means playback went on from the saved point.
        assertTrue(MusicPlayerService.instance.getCurrentPosition() > position);
    }
}
