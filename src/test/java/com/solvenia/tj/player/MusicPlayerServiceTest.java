/*
 * Runs MusicPlayerService inside Robolectric and drives it through MusicPlayer and the
 * IMusicService binder, with ShadowMediaPlayer playing fake media for each path registered by
 * song(). Before each test, DataStoreConfig and AppDb are initialized, an EventBus subscriber
 * starts collecting MessageEvents, and a new service is created and bound to MusicPlayer. Time
 * moves only when a test idles the main looper, so song ends, progress updates and timer checks
 * happen inside idleFor. tearDown waits for the service's save job, destroys the service if it
 * still exists, and clears MusicPlayer's service and the static progressListeners before the next
 * test. The tests cover queue changes, the binder proxy, notification and headset controls, audio
 * focus, play modes, restoring the queue after a restart, and the sleep timer.
 */
package com.solvenia.tj.player;

import static com.solvenia.tj.TestSupport.await;
import static com.solvenia.tj.TestSupport.idleMainUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.os.Looper;
import android.widget.TextView;

import com.common.frame.bean.MessageEvent;
import com.common.frame.cache.DataStoreConfig;
import com.solvenia.tj.IMusicService;
import com.solvenia.tj.bean.PlayList;
import com.solvenia.tj.bean.PlayStatusEvent;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.bean.TimeCloseBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.db.AppDb;
import com.solvenia.tj.db.PlayListManager;
import com.solvenia.tj.player.playqueue.PlayQueueManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.Job;

import player.MusicPlayer;

/** The music service through MusicPlayer and its binder, playing on Robolectric's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {
    /**
     * Every song registered by song() reports this duration, and tests idle past it to make a song
     * end.
     */
    private static final int SONG_MS = 10_000;

    /**
     * Filled by the subscriber; codes() reads the event codes from it.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private ServiceController<MusicPlayerService> controller;

    public static final class Events {
        final List<MessageEvent> into;

        Events(List<MessageEvent> into) {
            this.into = into;
        }

        @Subscribe
        public void onEvent(MessageEvent event) {
            into.add(event);
        }
    }

    private final Events subscriber = new Events(events);

    @Before
    public void setUp() throws Exception {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        AppDb.init(RuntimeEnvironment.getApplication());
        // Registered before start(), so events posted while the service restores its queue are
        // collected too.
        EventBus.getDefault().register(subscriber);
        start();
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(subscriber);
        // saving is the service's most recent save job, if any; joining it lets that write finish
        // before the service is destroyed.
        Job saving = controller.get().saving;
        if (saving != null) {
            await(saving::join);
        }
        // instance is null once a test has destroyed the service itself, and destroy is skipped
        // then.
        if (MusicPlayerService.instance != null) {
            controller.destroy();
        }
        MusicPlayer.INSTANCE.setService(null);
        // The listener list is static, so without clearing it one test's listeners would still be
        // called in the next.
        MusicPlayerService.progressListeners.clear();
    }

    // Creates the service and binds MusicPlayer to it, as HomeFragment's connection does; the
    // stored queue has been read when it returns.
    private MusicPlayerService start() throws InterruptedException {
        controller = Robolectric.buildService(MusicPlayerService.class).create();
        MusicPlayerService service = controller.get();
        // asInterface on the service's own local binder gives the Stub itself, so MusicPlayer's
        // calls reach the service directly.
        MusicPlayer.INSTANCE.setService(IMusicService.Stub.asInterface(service.onBind(new Intent())));
        // restoring is the job that reads the stored queue; waiting for it means start returns
        // with the queue loaded.
        idleMainUntil(() -> service.restoring.isCompleted());
        return service;
    }

    private static SongBean song(int id, String name) {
        SongBean song = new SongBean();
        song.setSongId(id);
        song.setName(name);
        song.setPath("/music/" + name + ".mp3");
        // Registers the path with ShadowMediaPlayer as media SONG_MS long that takes 100 ms to
        // prepare, which is why tests idle 200 to 300 ms after a song starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                new ShadowMediaPlayer.MediaInfo(SONG_MS, 100));
        return song;
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs everything that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static IMusicService service() {
        return MusicPlayer.INSTANCE.getService();
    }

    private static String current() {
        SongBean song = MusicPlayer.INSTANCE.currentSong();
        return song == null ? null : song.getName();
    }

    private static List<String> queue() {
        return MusicPlayer.INSTANCE.getPlayList().stream().map(SongBean::getName).collect(Collectors.toList());
    }

    private List<String> codes() {
        return events.stream().map(MessageEvent::getCode).collect(Collectors.toList());
    }

    @Test
    public void queue_plays_pauses_movesOn_andChanges() throws Exception {
        SongBean a = song(1, "a"), b = song(2, "b"), c = song(3, "c");
        List<long[]> progress = new ArrayList<>();
        MusicPlayerService.listeners.add((position, duration) -> progress.add(new long[]{position, duration}));

        // Starting at index 1 makes b the first song to play.
        service().addSongsAt(Arrays.asList(a, b, c), 1, -1);
        idleFor(1000);
        assertEquals("b", current());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        assertTrue(codes().containsAll(Arrays.asList("playSongChange", "playlist", "playStatusChange")));
        // The progress listeners registered under either name are called while the song plays.
        assertTrue(progress.size() >= 2);
        long[] last = progress.get(progress.size() - 1);
        assertTrue(last[0] > 0);
        // The latest progress update reports a position past 0 and the full song duration.
        assertEquals(SONG_MS, last[1]);

        MusicPlayer.INSTANCE.pause();
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        // playPause after a pause starts playback again.
        MusicPlayer.INSTANCE.playPause();
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        MusicPlayer.INSTANCE.next();
        idleFor(200);
        assertEquals("c", current());
        // currentPosition is the index of the playing song in the queue.
        assertEquals(2, MusicPlayer.INSTANCE.currentPosition());

        // A song that ends moves on by the play mode (list loop: back to the first).
        idleFor(SONG_MS + 500);
        // c, the last song, ends after SONG_MS, and list loop wraps around to a at index 0.
        assertEquals("a", current());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        // Removing the playing song plays the one after it; the queue dialog's playNow removes.
        service().playNow(a);
        idleFor(200);
        assertEquals(Arrays.asList("b", "c"), queue());
        assertEquals("b", current());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        SongBean d = song(4, "d");
        // addNext puts d right after the playing song without changing what plays.
        MusicPlayer.INSTANCE.addNext(d);
        assertEquals(Arrays.asList("b", "d", "c"), queue());
        assertEquals("b", current());
        service().addToQueue(a);
        // Adding a song that is already queued a second time changes nothing, so a appears once,
        // at the end.
        service().addToQueue(a);
        assertEquals(Arrays.asList("b", "d", "c", "a"), queue());

        // Cleared so only the events posted by insertNext are checked.
        events.clear();
        // insertNext with a queued song moves it right after the current one and plays it, posting
        // showPlayDialog.
        service().insertNext(a);
        idleFor(200);
        assertEquals(Arrays.asList("b", "a", "d", "c"), queue());
        assertEquals("a", current());
        assertTrue(codes().contains("showPlayDialog"));

        service().seekTo(4000);
        idleFor(100);
        // After the seek and a short idle, the position is at least 4000 and the duration is still
        // SONG_MS.
        assertTrue(service().getDuration() == SONG_MS && controller.get().getCurrentPosition() >= 4000);

        // clearQueue empties the queue, leaves no current song and stops playback.
        service().clearQueue();
        assertTrue(queue().isEmpty());
        assertNull(current());
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
    }

    @Test
    public void setQueue_keepsTheCurrentSong_andASongThatCannotLoadDoesNotPlay() throws Exception {
        SongBean a = song(1, "a"), b = song(2, "b"), c = song(3, "c");
        // Starting at index 2 makes c the playing song.
        service().replaceQueue(Arrays.asList(a, b, c), true, 2, -1);
        idleFor(300);
        // The new list still contains c, so c keeps playing and its index becomes 0, its place in
        // the new list.
        service().setQueue(Arrays.asList(c, a));
        assertEquals("c", current());
        assertEquals(0, MusicPlayer.INSTANCE.currentPosition());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        SongBean missing = new SongBean();
        missing.setSongId(9);
        missing.setPath("/music/none.mp3");
        // Preparing this path throws, so the song cannot load.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing.getPath()), new java.io.IOException("no file"));
        // The song is appended as the third entry and becomes current, but it fails to load and
        // nothing plays; it has no name, so queue() shows it as "".
        service().play(missing, 5);
        idleFor(300);
        assertEquals(Arrays.asList("c", "a", ""), queue());
        assertEquals(2, MusicPlayer.INSTANCE.currentPosition());
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
    }

    @Test
    public void proxy_carriesTheCallsThroughParcels() throws Exception {
        // HomeFragment wraps a binder of another process in Stub.Proxy; here the binder is the
        // service's own Stub, reached through transact.
        IMusicService proxy = new IMusicService.Stub.Proxy(controller.get().onBind(new Intent()));
        SongBean a = song(1, "a"), b = song(2, "b");
        // Every call goes through transact with arguments and results written to Parcels, so the
        // equality checks below also check that SongBean survives parceling; the last argument, 5,
        // is stored as the play-list id.
        proxy.replaceQueue(Arrays.asList(a, b), true, 1, 5);
        idleFor(300);
        assertTrue(proxy.isPlaying());
        assertEquals(b, proxy.getCurrentSong());
        assertEquals(1, proxy.getPlayPosition());
        assertEquals(Arrays.asList(a, b), proxy.getPlayList());
        assertEquals(SONG_MS, proxy.getDuration());
        // playNow with the playing song removes it from the queue here too.
        proxy.playNow(b);
        assertEquals(Arrays.asList(a), proxy.getPlayList());
        assertEquals(5, CacheStoreKt.getPlayListId());
    }

    @Test
    public void notification_mediaButtons_andAudioFocus_controlPlayback() throws Exception {
        SongBean a = song(1, "a"), b = song(2, "b");
        service().addSongsAt(Arrays.asList(a, b), 0, -1);
        idleFor(300);
        MusicPlayerService running = controller.get();
        // The service runs in the foreground with a notification titled with the current song and
        // carrying three actions.
        Notification shown = shadowOf(running).getLastForegroundNotification();
        assertEquals("a", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(3, shown.actions.length);

        // The notification's play/pause button.
        controller.withIntent(new Intent(MusicPlayerService.ACTION_PLAY_PAUSE)).startCommand(0, 1);
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        controller.withIntent(new Intent(MusicPlayerService.ACTION_PLAY_PAUSE)).startCommand(0, 2);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        // A headset's next key.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        idleFor(300);
        assertEquals("b", current());

        // A call takes the audio focus for a while: playback pauses and goes on after it.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Takes the focus listener from the service's last focus request, so the test can call it
        // as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idleFor(10);
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idleFor(10);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        // Close: playback stops and the notification goes.
        controller.withIntent(new Intent(MusicPlayerService.ACTION_CLOSE)).startCommand(0, 3);
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        NotificationManager notifications =
                (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void playModes_chooseTheNextSong() throws Exception {
        TextView modeView = new TextView(RuntimeEnvironment.getApplication());
        // The two-argument call labels the view with list loop; each three-argument call below
        // moves to the next mode in the cycle list loop, single loop, shuffle, list loop.
        PlayQueueManager.updatePlayMode(modeView, true);
        assertEquals("列表循环", modeView.getText().toString());
        // In list loop, the next index after 1 of 3 is 2, after 2 of 3 it wraps to 0, and the
        // previous index before 0 wraps to 2.
        assertEquals(2, PlayQueueManager.getNextPosition(false, 3, 1));
        assertEquals(0, PlayQueueManager.getNextPosition(true, 3, 2));
        assertEquals(2, PlayQueueManager.getPreviousPosition(3, 0));

        // Single loop: a song that ends starts again, a tap on next still moves on.
        PlayQueueManager.updatePlayMode(modeView, true, true);
        assertEquals("单曲循环", modeView.getText().toString());
        // Single loop is stored as play mode 1.
        assertEquals(1, CacheStoreKt.getPlayMode());
        SongBean a = song(1, "a"), b = song(2, "b");
        service().addSongsAt(Arrays.asList(a, b), 0, -1);
        idleFor(SONG_MS + 500);
        // After a ends, single loop starts a again, while the explicit next() below still moves on
        // to b.
        assertEquals("a", current());
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        MusicPlayer.INSTANCE.next();
        idleFor(200);
        assertEquals("b", current());

        // Shuffle: another song than the current one, always inside the queue.
        PlayQueueManager.updatePlayMode(modeView, true, true);
        assertEquals("随机播放", modeView.getText().toString());
        for (int i = 0; i < 50; i++) {
            // With 4 songs and 2 current, shuffle must return an index in range other than 2; 50
            // draws test that.
            int next = PlayQueueManager.getNextPosition(true, 4, 2);
            assertTrue(next >= 0 && next < 4 && next != 2);
        }
        // And back to list loop; an empty queue has no next song.
        PlayQueueManager.updatePlayMode(modeView, true, true);
        assertEquals("列表循环", modeView.getText().toString());
        // With a queue size of 0 and no current index (-1), there is no next index, and the result
        // is -1.
        assertEquals(-1, PlayQueueManager.getNextPosition(false, 0, -1));
    }

    @Test
    public void queue_isRestoredAfterARestart_atItsSongAndProgress() throws Exception {
        SongBean a = song(1, "a"), b = song(2, "b"), c = song(3, "c");
        // The last argument, 7, is the PlayList id the queue is saved under, which the wait below
        // reads back.
        service().replaceQueue(Arrays.asList(a, b, c), true, 1, 7);
        idleFor(300);
        service().seekTo(3000);
        idleFor(100);
        MusicPlayer.INSTANCE.pause();
        // Idles until a saved PlayList 7 holds three songs with play position 1; the lambda cannot
        // throw checked exceptions, so the interruption is rethrown unchecked.
        idleMainUntil(() -> {
            try {
                PlayList stored = await(cont -> PlayListManager.INSTANCE.getById(7, cont));
                return stored != null && stored.getSongList().size() == 3 && stored.getPlayPosition() == 1;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        long saved = CacheStoreKt.getPosition();
        // The saved position is the seek point plus the short time played before the pause.
        assertTrue(saved >= 3000 && saved < 3500);
        controller.destroy();
        // Destroying the service clears its static instance.
        assertNull(MusicPlayerService.instance);

        MusicPlayerService restarted = start();
        // start() waits only for the restore job, so the test also idles until the new service's
        // queue holds all three songs.
        idleMainUntil(() -> restarted.playQueue.size() == 3);
        idleFor(300);
        assertEquals(Arrays.asList("a", "b", "c"), queue());
        assertEquals("b", current());
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        // The restored queue is paused on b, at exactly the saved position.
        assertEquals(saved, restarted.getCurrentPosition());

        MusicPlayer.INSTANCE.play();
        idleFor(600);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
        // Playing resumes from the saved position and moves past it.
        assertTrue(restarted.getCurrentPosition() > saved);
    }

    @Test
    public void sleepTimer_stopsPlayback_andTurnsItselfOff() throws Exception {
        SongBean a = song(1, "a");
        service().addSongsAt(Arrays.asList(a), 0, -1);
        idleFor(300);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());

        // A one-minute timer set 61 seconds ago (as the sleep-timer screen stores it).
        CacheStoreKt.setTimeCloseData(new TimeCloseBean("1分钟", 1, true));
        // A one-minute timer started 61 seconds ago is already due, so the service stops playback
        // at its next check, within the 600 ms idled below.
        CacheStoreKt.setLastTimeCloseTimestamp(System.currentTimeMillis() - 61_000);
        events.clear();
        idleFor(600);
        assertFalse(MusicPlayer.INSTANCE.isPlaying());
        // The timer turns itself off by setting its time to 0, and the last event posted reports
        // that playback stopped.
        assertEquals(0, CacheStoreKt.getTimeCloseData().getTime());
        MessageEvent status = events.get(events.size() - 1);
        assertEquals("playStatusChange", status.getCode());
        assertFalse(((PlayStatusEvent) status.getData()).isPlaying());

        // Off now: playing again is not stopped.
        MusicPlayer.INSTANCE.play();
        // With the timer off, 1500 ms of playing is not stopped again.
        idleFor(1500);
        assertTrue(MusicPlayer.INSTANCE.isPlaying());
    }
}
