/*
 * Robolectric tests for the lyrics shown on the play dialog's pages and for the lyric dialogs, on
 * a running MusicPlayerService. setUp copies seed JSON into a temporary data folder, starts
 * TjServer, creates the service and binds MusicPlayer to it. It also waits for the service's
 * restore job and records each reported position in reported. Each test stores songs with song,
 * plays them and opens PlayMusicDialog with playAndOpen, then drives the pages and dialogs. It
 * checks both the views and what reached the database and the server. tearDown closes the host
 * screen, waits for the service's save job, unbinds and stops the server.
 */
package com.solvenia.tj.ui.play;

import static com.solvenia.tj.TestSupport.await;
import static com.solvenia.tj.TestSupport.idleMainUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.common.frame.cache.DataStoreConfig;
import com.common.frame.widget.CommonTipsDialog;
import com.solvenia.tj.IMusicService;
import com.solvenia.tj.TestSupport;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.databinding.DialogEditSongInfoBinding;
import com.solvenia.tj.databinding.DialogLyricsSyncBinding;
import com.solvenia.tj.databinding.FragmentLyricBinding;
import com.solvenia.tj.databinding.FragmentPlayBinding;
import com.solvenia.tj.db.AppDb;
import com.solvenia.tj.db.SongManager;
import com.solvenia.tj.player.MusicPlayerService;
import com.solvenia.tj.widget.EditSongInfoDialog;
import com.solvenia.tj.widget.LyricsErrorDialog;
import com.solvenia.tj.widget.LyricsSyncDialog;
import com.solvenia.tj.widget.lyric.LyricView;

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
import java.util.Arrays;
import java.util.List;

import player.MusicPlayer;
import server.TjServer;

/** The lyrics on the play dialog's pages, following the player, and the lyrics dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    /**
     * Four lines starting at 500, 1500, 3000 and 5000 ms; linesBefore repeats these starts, so
     * both must change together.
     */
    private static final String LRC = "[00:00.50]一\n[00:01.50]二\n[00:03.00]三\n[00:05.00]四";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ServiceController<MusicPlayerService> service;
    private ActivityController<AppCompatActivity> host;
    private TjServer server;
    private PlayMusicDialog dialog;
    // The last position the service reported to its progress listeners (the pages among them).
    private long reported = -1;

    /** The number of lines of LRC started before t: the currentLine that the lyric clock t gives. */
    private static int linesBefore(long t) {
        // Example: t = 2000 counts the 500 and 1500 starts and gives 2, while t = 500 gives 0
        // because the comparison is strict.
        int count = 0;
        for (long start : new long[] {500, 1500, 3000, 5000}) {
            count += start < t ? 1 : 0;
        }
        return count;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SongBean song(int id, String name, String author, String lyrics) throws Exception {
        SongBean song = new SongBean();
        song.setSongId(id);
        song.setName(name);
        song.setAuthor(author);
        song.setLyrics(lyrics);
        // Marked as already searched whenever lyrics are non-null, the empty string included.
        song.setSearchedLyrics(lyrics != null);
        song.setPath("/music/" + id + ".mp3");
        // Gives the song's path a 60 000 ms length and a 100 ms preparation delay, so the shadow
        // media player can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                new ShadowMediaPlayer.MediaInfo(60_000, 100));
        // await returns only once the insert's callback has fired, so the song is stored before
        // any test plays it.
        await(c -> SongManager.INSTANCE.insert(song, c));
        return song;
    }

    private static SongBean stored(int id) throws Exception {
        List<SongBean> all = await(c -> SongManager.INSTANCE.getAll(c));
        // Throws NoSuchElementException if no stored song has that id.
        return all.stream().filter(s -> s.getSongId() == id).findFirst().orElseThrow();
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the check holds: for the stored song and the server's reports. */
    private static void waitFor(Check check) throws Exception {
        // Wraps checked exceptions in AssertionError, so the condition passed to idleMainUntil
        // throws none of them.
        idleMainUntil(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataStoreConfig.init(app);
        AppDb.init(app);
        Path data = tmp.newFolder("data").toPath();
        // Only these three seed files go into a new per-test folder, and the server is started on
        // that copy.
        for (String file : new String[] {"config.json", "videos.json", "lyrics.json"}) {
            Files.copy(Paths.get("stubs/server/data", file), data.resolve(file));
        }
        server = TjServer.start(0, data, tmp.newFolder("store").toPath());
        TestSupport.pointAt(server.url());
        service = Robolectric.buildService(MusicPlayerService.class).create();
        // Binds MusicPlayer to the service through the binder returned by onBind, without a
        // service connection.
        MusicPlayer.INSTANCE.setService(IMusicService.Stub.asInterface(service.get().onBind(new Intent())));
        // Tests begin only after the restore job has completed, so they act on a service that has
        // finished restoring.
        idleMainUntil(() -> service.get().restoring.isCompleted());
        // The listener keeps the latest reported position, the value the lit-line checks compare
        // against.
        MusicPlayerService.progressListeners.add((position, duration) -> reported = position);
    }

    @After
    public void tearDown() throws Exception {
        // host is still null when a test ends before playAndOpen has run.
        if (host != null) {
            host.pause().stop().destroy();
        }
        // The job is read before destroy, and the looper runs until any pending save has finished,
        // so database writes end before the service goes away.
        kotlinx.coroutines.Job saving = service.get().saving;
        idleMainUntil(() -> saving == null || saving.isCompleted());
        service.destroy();
        // progressListeners is static, so it is cleared to keep this test's listener out of the
        // next test.
        MusicPlayer.INSTANCE.setService(null);
        MusicPlayerService.progressListeners.clear();
        server.stop();
    }

    /** Plays the songs from the first and opens the play dialog over a screen. */
    private void playAndOpen(SongBean... songs) throws Exception {
        // Plays from index 0; the 200 ms idle outlasts the 100 ms preparation delay, so playback
        // is under way before the dialog opens.
        MusicPlayer.INSTANCE.getService().replaceQueue(Arrays.asList(songs), true, 0, -1);
        idleFor(200);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        dialog = new PlayMusicDialog();
        dialog.show(host.get());
        // The idle lets the dialog attach its pages before tests look them up in its child
        // fragment manager.
        idleFor(100);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private FragmentPlayBinding playPage() {
        return find(dialog.getChildFragmentManager(), PlayFragment.class).getBinding();
    }

    private long position() {
        return service.get().getCurrentPosition();
    }

    /** Plays on, a twentieth of a second at a time, until the condition holds (five seconds at most). */
    private static void playUntil(java.util.function.BooleanSupplier condition) {
        // At most 100 steps of 50 ms each; the assertion below fails if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idleFor(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void touch(View view, int action, long time, float y) {
        // x stays at 200 and downTime at 0 for every event of a gesture; only the event time and y
        // vary.
        MotionEvent event = MotionEvent.obtain(0, time, action, 200, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void lyricPage_followsThePlayer_aTapSeeks_andANewSongShowsItsLyrics() throws Exception {
        SongBean other = song(2, "b", "歌手b", "[00:00.00]另一首");
        SongBean song = song(1, "a", "歌手a", LRC);
        // Lyrics a second late: the lyric clock runs 1000 ms behind the player.
        song.setLyricsOffset(-1000);
        playAndOpen(song, other);
        // Item 1 of the pager holds the lyric page, whose lyricView is checked next.
        dialog.setViewPagerCurrentItem(1);
        idleFor(100);
        FragmentLyricBinding page = find(dialog.getChildFragmentManager(), LyricFragment.class).getBinding();
        LyricView view = page.lyricView;
        assertEquals(View.VISIBLE, view.getVisibility());
        // All four LRC lines are parsed.
        assertEquals(4, view.lineCount);

        // The line lit (currentLine - 1) is the last one started before the lyric clock.
        playUntil(() -> view.currentLine >= 1);
        // Example: with offset -1000, a reported 2000 ms gives a lyric clock of 1000, and
        // linesBefore(1000) = 1, so line one is lit.
        assertEquals(linesBefore(reported - 1000), view.currentLine);
        playUntil(() -> view.currentLine >= 2);
        assertEquals(linesBefore(reported - 1000), view.currentLine);

        // Dragging line 4 (5 s) under the indicator and letting go seeks the player to 6 s.
        float y = 400 - (3 * view.lineHeight - view.scrollOffset);
        // The drag moves up by three line heights less the current scrollOffset, the distance from
        // the present scroll to line index 3.
        touch(view, MotionEvent.ACTION_DOWN, 0, 400);
        touch(view, MotionEvent.ACTION_MOVE, 1000, y);
        touch(view, MotionEvent.ACTION_UP, 1000, y);
        idleFor(10);
        assertTrue(position() >= 6000 && position() < 6100);
        idleFor(600);
        // After the seek the lyric clock is past all four starts, so linesBefore gives 4.
        assertEquals(4, view.currentLine);

        // The next song's lyrics replace these while the page is on screen.
        MusicPlayer.INSTANCE.next();
        // The same LyricView now holds the second song's single line.
        idleFor(300);
        assertEquals(1, view.lineCount);
        assertEquals("另一首", view.lyricInfo.lines.get(0).content);
    }

    @Test
    public void syncDialog_shiftsTheOffset_savesIt_andTheLitLineMoves() throws Exception {
        SongBean song = song(1, "a", "歌手a", LRC);
        playAndOpen(song);
        FragmentPlayBinding play = playPage();
        // Waits until a line is lit, so the sync steps start from lyrics that are already
        // following the player.
        playUntil(() -> play.lyricView.currentLine >= 1);

        // Lyrics error -> "not in sync" reports it and opens the sync dialog.
        play.tvLyricsError.performClick();
        idleFor(100);
        FragmentManager fragments = host.get().getSupportFragmentManager();
        find(fragments, LyricsErrorDialog.class).getBinding().tvNotSync.performClick();
        idleFor(100);
        DialogLyricsSyncBinding sync = find(fragments, LyricsSyncDialog.class).getBinding();
        // The dialog opens at 0.5 s; six plus clicks and one minus give 0.5 + 3.0 - 0.5 = 3.0, so
        // each click moves by 0.5 s.
        assertEquals("0.5秒", sync.tvDuration.getText().toString());
        for (int i = 0; i < 6; i++) {
            sync.tvPlus.performClick();
        }
        sync.tvMinus.performClick();
        assertEquals("3.0秒", sync.tvDuration.getText().toString());
        // "Lyrics earlier" by 3 s: the lyric clock runs 3000 ms ahead of the player.
        sync.tvForward.performClick();
        // The offset is in milliseconds and positive for earlier lyrics, the opposite sign of the
        // -1000 used for late lyrics in the first test.
        assertEquals(3000, song.getLyricsOffset());
        // At the next report the lit line is the one of the lyric clock, 3 s ahead: a later one.
        idleFor(500);
        // Example: a report of 1000 ms gives linesBefore(4000) = 3, against linesBefore(1000) = 1
        // without the shift.
        assertEquals(linesBefore(reported + 3000), play.lyricView.currentLine);
        assertTrue(play.lyricView.currentLine > linesBefore(reported));
        // The saved offset and the single server event both arrive asynchronously, so the looper
        // runs until both show.
        waitFor(() -> stored(1).getLyricsOffset() == 3000 && server.count("events") == 1);
        assertEquals(3000, stored(1).getLyricsOffset());
        assertEquals(1, server.count("events"));
    }

    @Test
    public void errorDialog_wrongLyrics_reportsClearsAndHidesThem() throws Exception {
        SongBean song = song(1, "a", "歌手a", LRC);
        playAndOpen(song);
        FragmentPlayBinding play = playPage();
        play.tvLyricsError.performClick();
        idleFor(100);
        find(host.get().getSupportFragmentManager(), LyricsErrorDialog.class).getBinding().tvWrong.performClick();
        idleFor(100);
        // A wrong-lyrics report sets the lyrics to the empty string and flags the song for a new
        // search, and both lyric controls hide.
        assertEquals("", song.getLyrics());
        assertTrue(song.isAgainSearchLyrics());
        assertEquals(View.GONE, play.lyricView.getVisibility());
        assertEquals(View.GONE, play.tvLyricsError.getVisibility());
        // The stored copy must also hold empty lyrics, and exactly one event must reach the
        // server.
        waitFor(() -> "".equals(stored(1).getLyrics()) && server.count("events") == 1);
        assertEquals("", stored(1).getLyrics());
        assertEquals(1, server.count("events"));
    }

    @Test
    public void wantLyrics_editDialog_savesNameAndSinger_andFetchesAgain() throws Exception {
        // A song whose search by a wrong name found nothing.
        SongBean song = song(1, "清晨", "", "");
        playAndOpen(song);
        FragmentPlayBinding play = playPage();
        // Empty lyrics with searched already set put the play page in the state that shows
        // tvWantLyrics.
        assertEquals(View.VISIBLE, play.tvWantLyrics.getVisibility());

        play.tvWantLyrics.performClick();
        idleFor(100);
        PlayFragment page = find(dialog.getChildFragmentManager(), PlayFragment.class);
        // The confirm tip is a child of PlayFragment, so it is looked up in the page's own
        // manager; its right button opens the edit dialog in the host's manager.
        find(page.getChildFragmentManager(), CommonTipsDialog.class).getBinding().btnRight.performClick();
        idleFor(100);
        EditSongInfoDialog edit = find(host.get().getSupportFragmentManager(), EditSongInfoDialog.class);
        DialogEditSongInfoBinding form = edit.getBinding();
        assertEquals("清晨", form.etSongName.getText().toString());

        // The trailing space is expected to be trimmed, as the name checks below require.
        form.etSongName.setText("清晨 钢琴版 ");
        form.etSingerName.setText("钢琴小站");
        form.tvConfirm.performClick();
        // The new lookup is asynchronous; the looper runs until lyrics arrive, then 100 ms more
        // for the dialog to close and the views to update.
        idleMainUntil(() -> song.getLyrics() != null && !song.getLyrics().isEmpty());
        idleFor(100);
        assertFalse(edit.isAdded());
        // currentTimeText carries the song name and songNameText the singer, as the play dialog
        // test in PlayerScreensTest also checks.
        assertEquals("清晨 钢琴版", play.currentTimeText.getText().toString());
        assertEquals("钢琴小站", play.songNameText.getText().toString());
        assertTrue(song.isAgainSearchLyrics());
        assertEquals(View.VISIBLE, play.lyricView.getVisibility());
        // The lyrics found for the edited name and singer have five lines.
        assertEquals(5, play.lyricView.lineCount);
        // The database write can trail the in-memory update, so it is waited for separately.
        waitFor(() -> stored(1).getLyrics().contains("窗外的光慢慢亮起"));
        SongBean saved = stored(1);
        assertEquals("清晨 钢琴版", saved.getName());
        assertEquals("钢琴小站", saved.getAuthor());
        assertTrue(saved.getLyrics().contains("窗外的光慢慢亮起"));
    }
}
