/*
 * Robolectric tests for the play-queue dialog, the play dialog and the lock-screen player on a
 * running MusicPlayerService. setUp initializes storage, creates and binds the service, waits for
 * its restore job and adds songs a, b and c through addSongsAt. After that the queue dialog
 * reports position 1 and b is the song shown. Screens opened through open are recorded, so
 * tearDown can close them before waiting for the service's save job and destroying it. queue and
 * current read state through MusicPlayer, and row lays out a RecyclerView so its view holders
 * exist.
 */
package com.solvenia.tj.ui.play;

import static com.solvenia.tj.TestSupport.idleMainUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.cache.DataStoreConfig;
import com.common.frame.widget.CommonTipsDialog;
import com.solvenia.tj.IMusicService;
import com.solvenia.tj.R;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.databinding.ActivityLockScreenPlayBinding;
import com.solvenia.tj.databinding.DialogPlayListBinding;
import com.solvenia.tj.databinding.FragmentLyricBinding;
import com.solvenia.tj.databinding.FragmentPlayBinding;
import com.solvenia.tj.db.AppDb;
import com.solvenia.tj.player.MusicPlayerService;
import com.solvenia.tj.widget.PlayListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.Job;
import player.MusicPlayer;
import server.TjServer;

/** The queue dialog and the lock-screen player on a running music service. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    private ServiceController<MusicPlayerService> service;
    // The screens opened by a test, closed after it so that none stays subscribed to the events.
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        // Recorded for tearDown, which pauses, stops and destroys each screen in the order they
        // were opened.
        screens.add(controller);
        return controller.setup().get();
    }
    /**
     * Field initializers run before setUp, so each path is already registered with the shadow
     * media player by then.
     */
    private final SongBean a = song(1, "a"), b = song(2, "b"), c = song(3, "c");

    private static SongBean song(int id, String name) {
        SongBean song = new SongBean();
        song.setSongId(id);
        song.setName(name);
        song.setAuthor("歌手" + name);
        song.setPath("/music/" + name + ".mp3");
        // A 10 000 ms length and a 100 ms preparation delay for each path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                new ShadowMediaPlayer.MediaInfo(10_000, 100));
        return song;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> queue() {
        return MusicPlayer.INSTANCE.getPlayList().stream().map(SongBean::getName).collect(Collectors.toList());
    }

    private static String current() {
        SongBean song = MusicPlayer.INSTANCE.currentSong();
        return song == null ? null : song.getName();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataStoreConfig.init(app);
        AppDb.init(app);
        service = Robolectric.buildService(MusicPlayerService.class).create();
        MusicPlayer.INSTANCE.setService(IMusicService.Stub.asInterface(service.get().onBind(new Intent())));
        idleMainUntil(() -> service.get().restoring.isCompleted());
        // The 300 ms idle lets the service act on the added songs and get past the 100 ms
        // preparation delay.
        MusicPlayer.INSTANCE.getService().addSongsAt(Arrays.asList(a, b, c), 1, -1);
        idleFor(300);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Waits for any save job the service started, so database writes end before destroy; the
        // static progressListeners is then cleared for the next test.
        Job saving = service.get().saving;
        idleMainUntil(() -> saving == null || saving.isCompleted());
        service.destroy();
        MusicPlayer.INSTANCE.setService(null);
        MusicPlayerService.progressListeners.clear();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout makes the list bind its visible rows; before a
        // layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void queueDialog_changesMode_playsATappedSong_removesOne_andClears() throws Exception {
        AppCompatActivity host = open(Robolectric.buildActivity(AppCompatActivity.class));
        PlayListDialog dialog = new PlayListDialog();
        dialog.show(host);
        idleFor(100);
        DialogPlayListBinding view = dialog.getBinding();
        // The title holds the queue size in parentheses, here 3.
        assertEquals("当前播放列表  (3)", view.tvTitle.getText().toString());
        assertEquals(1, dialog.getAdapter().getPosition());
        assertEquals("列表循环", view.tvLoop.getText().toString());

        view.tvLoop.performClick();
        assertEquals("单曲循环", view.tvLoop.getText().toString());
        // One tap switches from list loop to single loop, which is stored as play mode 1.
        assertEquals(1, CacheStoreKt.getPlayMode());

        // Tapping row 2 plays c and moves the adapter's position to 2.
        row(view.rvList, 2).itemView.performClick();
        idleFor(300);
        assertEquals("c", current());
        assertEquals(2, dialog.getAdapter().getPosition());

        // Deleting row 0 removes a; c keeps playing, and its position drops from 2 to 1 because
        // the row before it is gone.
        row(view.rvList, 0).itemView.findViewById(R.id.itemDelete).performClick();
        idleFor(100);
        assertEquals(Arrays.asList("b", "c"), queue());
        assertEquals("当前播放列表  (2)", view.tvTitle.getText().toString());
        assertEquals(1, dialog.getAdapter().getPosition());
        assertEquals("c", current());

        // Clearing asks first; the queue empties only on the confirm button.
        view.btnClear.performClick();
        idleFor(100);
        // The confirmation is found in the host's fragment manager under a tag equal to its simple
        // class name.
        CommonTipsDialog confirm = (CommonTipsDialog) host.getSupportFragmentManager()
                .findFragmentByTag(CommonTipsDialog.class.getSimpleName());
        // Until the confirm button is pressed, the queue still holds both songs.
        assertEquals(2, queue().size());
        confirm.getBinding().btnRight.performClick();
        idleFor(100);
        assertTrue(queue().isEmpty());
        assertNull(current());
        // Confirming also leaves no current song and dismisses the queue dialog.
        assertFalse(dialog.isAdded());
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(PlayMusicDialog dialog, Class<T> type) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void playDialog_showsTheSongAndItsLyricsInStep_andFetchesMissingLyrics() throws Exception {
        // The second song has no lyrics yet: the dialog looks them up on the server stand-in.
        Path data = tmp.newFolder("data").toPath();
        // Copies three seed files into a temporary data folder for this test's server.
        for (String file : new String[] {"config.json", "videos.json", "lyrics.json"}) {
            Files.copy(Paths.get("stubs/server/data", file), data.resolve(file));
        }
        TjServer server = TjServer.start(0, data, tmp.newFolder("store").toPath());
        // Points the app at this server, which the test stops at the end of its body.
        com.solvenia.tj.TestSupport.pointAt(server.url());
        SongBean piano = song(4, "清晨 钢琴版");
        piano.setAuthor("钢琴小站");
        a.setLyrics("[00:00.00]第一行\n[00:00.70]第二行\n[00:03.00]第三行");
        // a's lines start at 0, 700 and 3000 ms; piano has no lyrics, so moving to it later makes
        // the app look them up on the server.
        MusicPlayer.INSTANCE.getService().replaceQueue(Arrays.asList(a, piano), true, 0, -1);
        idleFor(200);

        AppCompatActivity host = open(Robolectric.buildActivity(AppCompatActivity.class));
        PlayMusicDialog dialog = new PlayMusicDialog();
        dialog.show(host);
        idleFor(100);
        FragmentPlayBinding play = page(dialog, PlayFragment.class).getBinding();
        FragmentLyricBinding lyric = page(dialog, LyricFragment.class).getBinding();
        assertEquals("a", play.currentTimeText.getText().toString());
        assertEquals("歌手a", play.songNameText.getText().toString());
        assertEquals(View.VISIBLE, play.lyricView.getVisibility());
        assertEquals(View.VISIBLE, play.tvLyricsError.getVisibility());
        // The play page shows a's three lines at once, together with the lyrics-error control.
        assertEquals(3, play.lyricView.lineCount);

        // The bottom of the play page turns to the lyrics page, which shows the lyrics then.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) dialog.getBinding().getRoot()).getChildAt(0);
        // The pager is the first child of the dialog's root view; a click on the bottom view moves
        // it to item 1.
        play.bottomView.performClick();
        idleFor(100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, lyric.lyricView.getVisibility());
        assertEquals(3, lyric.lyricView.lineCount);

        // The lyric line follows the progress of the song on both pages.
        idleFor(900);
        // The position is now past 700 ms and before 3000 ms, so the first two lines have started
        // and currentLine is 2 on both pages.
        assertEquals(2, play.lyricView.currentLine);
        assertEquals(2, lyric.lyricView.currentLine);

        MusicPlayer.INSTANCE.next();
        // Waits for both the lookup result and the play page's parsed lines; piano is then marked
        // as searched.
        idleMainUntil(() -> piano.getLyrics() != null && play.lyricView.lineCount > 0);
        assertEquals("清晨 钢琴版", play.currentTimeText.getText().toString());
        assertTrue(piano.isSearchedLyrics());
        assertTrue(piano.getLyrics().contains("窗外的光慢慢亮起"));
        assertEquals(View.VISIBLE, lyric.lyricView.getVisibility());
        server.stop();
    }

    @Test
    public void screenOff_opensTheLockScreenPlayer_whoseButtonsControlPlayback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the lock-screen lyric setting off, a screen-off broadcast starts no activity.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleFor(50);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the setting on, the same broadcast starts LockScreenPlayActivity.
        CacheStoreKt.setShowLockScreenLyric(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleFor(50);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenPlayActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<LockScreenPlayActivity> controller =
                Robolectric.buildActivity(LockScreenPlayActivity.class, started);
        ActivityLockScreenPlayBinding view = open(controller).getBinding();
        // textView3 carries the name and textView2 the singer of b, the song shown after setUp.
        assertEquals("b", view.textView3.getText().toString());
        assertEquals("歌手b", view.textView2.getText().toString());

        // The play/pause image pauses and plays again.
        view.thirdImage.performClick();
        // Pausing takes effect with no idle; resuming needs the 100 ms idle before isPlaying is
        // true and the image changes from img_play_mute to img_suspend_mute.
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        assertEquals(R.drawable.img_play_mute, shadowOf(view.thirdImage.getDrawable()).getCreatedFromResId());
        view.thirdImage.performClick();
        idleFor(100);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        assertEquals(R.drawable.img_suspend_mute, shadowOf(view.thirdImage.getDrawable()).getCreatedFromResId());

        // secondImage moves to the next song, c, and the lock screen updates its title.
        view.secondImage.performClick();
        idleFor(300);
        assertEquals("c", current());
        assertEquals("c", view.textView3.getText().toString());

        // After fourthImage the player is not playing, with no idle needed.
        view.fourthImage.performClick();
        assertFalse(MusicPlayer.INSTANCE.isPlaying());

        // With no song left the lock screen closes.
        MusicPlayer.INSTANCE.getService().clearQueue();
        // The activity is already finishing when clearQueue returns, with no looper idle in
        // between.
        assertTrue(controller.get().isFinishing());
    }
}
