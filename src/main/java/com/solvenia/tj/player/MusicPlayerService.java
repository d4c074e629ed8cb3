/*
 * Playback state lives in a few flags that every control method reads: loading means prepareAsync
 * is running, prepared means MediaPlayer may be queried, playWhenReady says whether onPrepared
 * starts playback, and pendingSeek holds a seek made too early. Queue edits change playQueue and
 * playingPosition together and then call notifyChange, which stores the queue and posts the
 * events; refreshSong calls saveQueue directly instead. Binder calls, notification actions and
 * media buttons all end up in the same public methods, and the update task and audio-focus
 * messages run through a handler on the main looper.
 */
package com.solvenia.tj.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.common.frame.extension.CommonExtKt;
import com.solvenia.tj.IMusicService;
import com.solvenia.tj.R;
import com.solvenia.tj.bean.PlayStatusEvent;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.bean.TimeCloseBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.db.PlayListManager;
import com.solvenia.tj.player.playqueue.PlayQueueManager;
import com.solvenia.tj.ui.play.LockScreenPlayActivity;

import java.util.ArrayList;
import java.util.List;

import app.playlist.dao.CallbackAdapter;
import kotlinx.coroutines.Job;
import player.progress.ProgressListener;

/**
 * The music service: a queue of SongBean played through MediaPlayer. The screens reach it through
 * the IMusicService binder (player.MusicPlayer). Each change is posted as a MessageEvent:
 * "playSongChange" (the current song), "playlist" (the queue), "playStatusChange"
 * (PlayStatusEvent); "showPlayDialog" asks for the play dialog. The queue is stored as the
 * PlayList of its playListId (CacheStore.playListId) and read back when the service is created;
 * CacheStore.position keeps the progress. While playing, the progress listeners are called twice
 * a second, and the sleep timer (CacheStore.timeCloseData) is checked. When the screen goes off
 * while a song plays, the lock-screen player opens if CacheStore.showLockScreenLyric is on.
 */
public class MusicPlayerService extends Service {
    private static final String TAG = "MusicPlayerService";
    public static final String META_CHANGED = "com.cyl.music_lake.metachanged";
    public static final String PLAY_QUEUE_CHANGE = "com.cyl.music_lake.play_queue_change";
    public static final String PLAY_STATE_CHANGED = "com.cyl.music_lake.play_state_changed";
    public static final String ACTION_PLAY_PAUSE = "com.solvenia.tj.player.PLAY_PAUSE";
    public static final String ACTION_NEXT = "com.solvenia.tj.player.NEXT";
    public static final String ACTION_CLOSE = "com.solvenia.tj.player.CLOSE";
    private static final String CHANNEL_ID = "music_player";
    private static final int NOTIFICATION_ID = 1001;
    private static final long UPDATE_INTERVAL = 500L;

    /**
     * Set in onCreate and cleared in onDestroy, but only while it still points at this service;
     * the media-button receiver uses it to find the running service.
     */
    public static MusicPlayerService instance;

    /**
     * Static, so screens can register a listener before the service exists.
     */
    public static final ArrayList<ProgressListener> progressListeners = new ArrayList<>();
    /** The same list as progressListeners, under the name some screens use. */
    public static final ArrayList<ProgressListener> listeners = progressListeners;

    /**
     * playingPosition indexes this list, and -1 there means no current song; the binder's
     * getPlayList returns this list.
     */
    public final ArrayList<SongBean> playQueue = new ArrayList<>();
    public int playingPosition = -1;
    public SongBean currentSong;
    /**
     * -1 until onCreate reads the stored id; replaceQueue changes it, and saveQueue stores the
     * queue under it.
     */
    private int playListId = -1;

    private MediaPlayer player;
    /**
     * Gates every MediaPlayer query; while it is false, position and duration come from
     * pendingSeek and the song's stored duration.
     */
    private boolean prepared;
    private boolean loading;
    private boolean playWhenReady;
    /**
     * A seek in ms asked for before preparation, with -1 meaning none; onPrepared applies it once
     * and then resets it.
     */
    private long pendingSeek = -1;
    /**
     * Set only when a transient focus loss paused a playing song, so that regaining focus resumes
     * just that case; any later pause clears it.
     */
    private boolean pausedByFocusLoss;
    /**
     * Tracks startForeground, so stopForeground(false) runs only once when playback stops.
     */
    private boolean foreground;
    private PlaybackHandler handler;
    private AudioFocusManager audioFocusManager;
    private final IMusicService.Stub binder = new ServiceStub();
    /**
     * A single Runnable instance, so removeCallbacks(updateTask) cancels any pending update before
     * a new one is posted, and two update loops never run at once.
     */
    private final Runnable updateTask = this::runScheduledUpdate;
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CacheStoreKt.getShowLockScreenLyric() && isPlaying()) {
                // FLAG_ACTIVITY_NEW_TASK is needed because a service has no task of its own to
                // start an activity in.
                startActivity(new Intent(MusicPlayerService.this, LockScreenPlayActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
            }
        }
    };
    /** The read of the stored queue, and the last store of the queue. */
    public Job restoring;
    public Job saving;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The handler is passed to AudioFocusManager; PlaybackHandler turns message 12 into
        // onAudioFocusChange.
        handler = new PlaybackHandler(this);
        audioFocusManager = new AudioFocusManager(this, handler);
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared());
        // A finished song moves on with isAuto true, so the play mode in
        // PlayQueueManager.getNextPosition decides what follows.
        player.setOnCompletionListener(mp -> next(true));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, which would skip to the next song.
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra);
            loading = false;
            prepared = false;
            notifyChange(PLAY_STATE_CHANGED);
            return true;
        });
        IntentFilter screenOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // Android 13 added the exported flag; this receiver only needs the system's screen-off
        // broadcast, so it is registered as not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(screenOffReceiver, screenOff, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenOffReceiver, screenOff);
        }
        playListId = CacheStoreKt.getPlayListId();
        // The stored queue is read off the main thread and handed to CallbackAdapter on it; when
        // no queue is stored for the id, nothing is called. The Job is kept in restoring.
        restoring = PlayListManager.INSTANCE.getById(playListId, new CallbackAdapter(1, this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification buttons reach the service as these actions (see serviceIntent); a missing
        // or unknown action is ignored.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PLAY_PAUSE.equals(action)) {
            playPause();
        } else if (ACTION_NEXT.equals(action)) {
            next(false);
        } else if (ACTION_CLOSE.equals(action)) {
            stop();
        }
        // START_NOT_STICKY: once the system kills the service, it is not recreated until it is
        // started or bound again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Progress is saved only from a prepared player; otherwise the last saved position stays.
        if (prepared) {
            CacheStoreKt.setPosition(getCurrentPosition());
        }
        // Every callback and message is removed first, so neither the update task nor a focus
        // message reaches the player after release.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(screenOffReceiver);
        player.release();
        audioFocusManager.mediaSession.release();
        cancelNotification();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // ---- playback ----

    /**
     * Loads the current song into the player; it starts once prepared unless paused is true (a
     * queue read back after a restart waits for play).
     */
    public void loadCurrentSong(boolean paused) {
        if (currentSong == null) {
            return;
        }
        // Stops the update loop for the old song; startPlayer posts it again once this one starts.
        handler.removeCallbacks(updateTask);
        playWhenReady = !paused;
        prepared = false;
        // A load drops any pending seek. A caller that wants one calls seekTo(position, true)
        // after this, while prepared is false.
        pendingSeek = -1;
        try {
            // reset() returns the MediaPlayer to its idle state, which setDataSource requires,
            // whatever state the last song left it in.
            player.reset();
            player.setDataSource(currentSong.getPath());
            loading = true;
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + currentSong.getPath(), e);
            loading = false;
        }
        notifyChange(PLAY_STATE_CHANGED);
    }

    private void onPrepared() {
        loading = false;
        prepared = true;
        // The seek is applied before start, so playback begins there; for example, a seekTo(90000,
        // true) made while loading starts the song at 90 s.
        if (pendingSeek >= 0) {
            player.seekTo((int) pendingSeek);
            pendingSeek = -1;
        }
        if (playWhenReady) {
            startPlayer();
        }
        notifyChange(PLAY_STATE_CHANGED);
    }

    private void startPlayer() {
        // A timer that ran out while nothing played is cleared here, so the first update after
        // start does not pause the song at once.
        sleepTimerDue();
        audioFocusManager.requestAudioFocus();
        player.start();
        // Removing before posting keeps a single update loop even when a start comes while an
        // update is pending; the first update runs at once.
        handler.removeCallbacks(updateTask);
        handler.post(updateTask);
    }

    /** Seeks to position (ms); before the song is prepared, only whenPrepared keeps it for then. */
    public void seekTo(long position, boolean whenPrepared) {
        if (prepared) {
            player.seekTo((int) position);
        } else if (whenPrepared) {
            // Without whenPrepared, a seek before preparation is dropped; the binder's seekTo
            // passes false.
            pendingSeek = position;
        }
    }

    public long getCurrentPosition() {
        if (prepared) {
            return player.getCurrentPosition();
        }
        // Before preparation this reports the pending seek, or 0 when there is none (-1 becomes
        // 0).
        return Math.max(pendingSeek, 0);
    }

    public long getDuration() {
        if (prepared) {
            return player.getDuration();
        }
        // Before preparation the duration stored with the song is used, and 0 when no song is
        // loaded.
        return currentSong == null ? 0 : currentSong.getDuration();
    }

    public boolean isPlaying() {
        // prepared is checked first, so a song that is still loading counts as not playing.
        return prepared && player.isPlaying();
    }

    public void playAt(int position) {
        // An index outside the queue, including -1 and any index on an empty queue, is ignored.
        if (position < 0 || position >= playQueue.size()) {
            return;
        }
        playingPosition = position;
        currentSong = playQueue.get(position);
        // A new song starts from 0, so the saved progress of the previous song is reset.
        CacheStoreKt.setPosition(0L);
        loadCurrentSong(false);
        notifyChange(META_CHANGED);
    }

    public void pause() {
        // Clearing playWhenReady also keeps a song that is still loading from starting once it is
        // prepared.
        playWhenReady = false;
        // Any pause ends the focus-loss state; onAudioFocusChange sets it again after its own call
        // to pause.
        pausedByFocusLoss = false;
        handler.removeCallbacks(updateTask);
        if (isPlaying()) {
            player.pause();
        }
        if (prepared) {
            CacheStoreKt.setPosition(getCurrentPosition());
        }
        notifyChange(PLAY_STATE_CHANGED);
    }

    /** Goes on with the current song; with none loaded, the queue starts at its position. */
    public void resume() {
        if (currentSong == null) {
            // With no current song, this plays the remembered position, or the first song when
            // playingPosition is -1; on an empty queue playAt does nothing.
            playAt(Math.max(playingPosition, 0));
        } else if (prepared) {
            if (!player.isPlaying()) {
                startPlayer();
            }
            notifyChange(PLAY_STATE_CHANGED);
        } else if (loading) {
            // While the song is still preparing, only the flag changes, and onPrepared starts
            // playback.
            playWhenReady = true;
        } else {
            // A song that failed or was stopped is loaded again and starts from the beginning.
            loadCurrentSong(false);
        }
    }

    public void playPause() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /** Stops the song and goes back to its start; the queue stays. */
    public void stop() {
        playWhenReady = false;
        handler.removeCallbacks(updateTask);
        // reset() drops the loaded song, but currentSong and the queue stay, so resume reloads it
        // from the start.
        player.reset();
        prepared = false;
        loading = false;
        CacheStoreKt.setPosition(0L);
        notifyChange(PLAY_STATE_CHANGED);
        cancelNotification();
    }

    /** The next song by the play mode; isAuto when the song ended by itself. */
    public void next(boolean isAuto) {
        // A negative result leaves the current song as it is.
        int position = PlayQueueManager.getNextPosition(isAuto, playQueue.size(), playingPosition);
        if (position >= 0) {
            playAt(position);
        }
    }

    public void previous() {
        int position = PlayQueueManager.getPreviousPosition(playQueue.size(), playingPosition);
        if (position >= 0) {
            playAt(position);
        }
    }

    /**
     * The progress listeners get the position and duration; then, while playing, the next call is
     * due in UPDATE_INTERVAL. A sleep timer that is due pauses instead.
     */
    public void runScheduledUpdate() {
        // Cleared first so an extra call never leaves two loops; once the player is no longer
        // playing, the loop ends here.
        handler.removeCallbacks(updateTask);
        if (!isPlaying()) {
            return;
        }
        long position = getCurrentPosition();
        long duration = getDuration();
        // A copy is iterated, so a listener that unregisters during its callback does not break
        // the loop.
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgressUpdate(position, duration);
        }
        // Saved on each tick, so CacheStore.position is never more than about UPDATE_INTERVAL (500
        // ms) behind while playing.
        CacheStoreKt.setPosition(position);
        // Checked after the listeners got this tick; pause() then stores the position and leaves
        // the task unposted.
        if (sleepTimerDue()) {
            pause();
            return;
        }
        handler.postDelayed(updateTask, UPDATE_INTERVAL);
    }

    /**
     * True when the sleep timer (timeCloseData.time minutes from lastTimeCloseTimestamp) has run
     * out; it is then turned off.
     */
    private boolean sleepTimerDue() {
        TimeCloseBean timer = CacheStoreKt.getTimeCloseData();
        // Example: with time 30, the timer is due from lastTimeCloseTimestamp + 1 800 000 ms (30 ×
        // 60 000). A time of 0 or less means off.
        if (timer.getTime() <= 0
                || System.currentTimeMillis() < CacheStoreKt.getLastTimeCloseTimestamp() + timer.getTime() * 60_000L) {
            return false;
        }
        CacheStoreKt.setTimeCloseData(new TimeCloseBean());
        return true;
    }

    void onAudioFocusChange(int status) {
        switch (status) {
            case AudioManager.AUDIOFOCUS_LOSS:
                pause();
                // A permanent loss pauses without setting pausedByFocusLoss, so regaining focus
                // later does not restart playback.
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    pause();
                    pausedByFocusLoss = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking lowers both channels to 20% instead of pausing; AUDIOFOCUS_GAIN restores
                // full volume.
                player.setVolume(0.2f, 0.2f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                player.setVolume(1f, 1f);
                // Only a pause caused by a transient loss resumes here; a song the user paused
                // stays paused.
                if (pausedByFocusLoss) {
                    resume();
                }
                pausedByFocusLoss = false;
                break;
            default:
                break;
        }
    }

    // ---- queue ----

    private static boolean sameSong(SongBean a, SongBean b) {
        // Songs with an id match by id alone; two songs with id 0 (the id before
        // SongManager.insert assigns one) must also share a path. A null on either side never
        // matches.
        return a != null && b != null && a.getSongId() == b.getSongId()
                && (a.getSongId() != 0 || a.getPath().equals(b.getPath()));
    }

    private int indexOf(SongBean song) {
        for (int i = 0; i < playQueue.size(); i++) {
            if (sameSong(playQueue.get(i), song)) {
                return i;
            }
        }
        return -1;
    }

    /** The queue becomes list from playListId; the song at position plays, or only loads. */
    public void replaceQueue(List<SongBean> list, boolean play, int position, int playListId) {
        // The id is stored at once, so the queue saved through playAt or notifyChange below is
        // stored under the new list's id.
        this.playListId = playListId;
        CacheStoreKt.setPlayListId(playListId);
        playQueue.clear();
        playQueue.addAll(list);
        // A position outside the new list leaves no current song; for example, an empty list with
        // position 0 stops the player.
        if (position < 0 || position >= playQueue.size()) {
            clearCurrent();
        } else if (play) {
            playAt(position);
        } else {
            playingPosition = position;
            currentSong = playQueue.get(position);
            CacheStoreKt.setPosition(0L);
            // The song is loaded but not started; resume or play starts it.
            loadCurrentSong(true);
            notifyChange(META_CHANGED);
        }
        notifyChange(PLAY_QUEUE_CHANGE);
    }

    /** The queue becomes list; the current song goes on when list holds it. */
    public void setQueue(List<SongBean> list) {
        SongBean current = currentSong;
        int oldPosition = playingPosition;
        playQueue.clear();
        playQueue.addAll(list);
        // The old current song is looked up with sameSong; when it is found, only its index moves
        // and playback goes on untouched.
        int position = indexOf(current);
        if (position >= 0) {
            playingPosition = position;
            currentSong = playQueue.get(position);
        } else if (current != null) {
            // The old index is kept so that currentRemoved takes the song now at that index, or
            // the last one when the list is shorter; for example, index 5 on a new 3-song list
            // becomes 2.
            playingPosition = oldPosition;
            currentRemoved();
        }
        notifyChange(PLAY_QUEUE_CHANGE);
    }

    /** Takes song out of the queue; when it was the current one, the song after it follows. */
    public void removeFromQueue(SongBean song) {
        int position = indexOf(song);
        if (position < 0) {
            return;
        }
        playQueue.remove(position);
        // Removing a song before the current one shifts the current index down; for example,
        // removing index 1 while index 3 plays makes it 2.
        if (position < playingPosition) {
            playingPosition--;
        } else if (position == playingPosition) {
            currentRemoved();
        }
        notifyChange(PLAY_QUEUE_CHANGE);
    }

    // The song at playingPosition left the queue: the one now there (or the last) takes its place,
    // playing if the removed one was.
    private void currentRemoved() {
        if (playQueue.isEmpty()) {
            clearCurrent();
            return;
        }
        // A song still loading that was asked to play counts as playing, so its replacement starts
        // too.
        boolean wasPlaying = isPlaying() || (loading && playWhenReady);
        // Clamped into the queue: removing the last of 5 songs (index 4) while it plays leaves 4
        // songs, so index 3 takes over.
        playingPosition = Math.min(Math.max(playingPosition, 0), playQueue.size() - 1);
        currentSong = playQueue.get(playingPosition);
        CacheStoreKt.setPosition(0L);
        loadCurrentSong(!wasPlaying);
        notifyChange(META_CHANGED);
    }

    private void clearCurrent() {
        // stop() posts the state change and cancels the notification; the META_CHANGED below then
        // finds currentSong null, and updateNotification cancels the notification again.
        stop();
        playingPosition = -1;
        currentSong = null;
        notifyChange(META_CHANGED);
    }

    public void clearQueue() {
        playQueue.clear();
        clearCurrent();
        notifyChange(PLAY_QUEUE_CHANGE);
    }

    public void addToQueue(SongBean song) {
        // A song already queued (by sameSong) is skipped, so this path adds no duplicates.
        if (indexOf(song) < 0) {
            playQueue.add(song);
            notifyChange(PLAY_QUEUE_CHANGE);
        }
    }

    public void addSongs(List<SongBean> list) {
        // Each song is checked against the queue as it grows, so duplicates within list are
        // skipped too; the change event is posted even when nothing was added.
        for (SongBean song : list) {
            if (indexOf(song) < 0) {
                playQueue.add(song);
            }
        }
        notifyChange(PLAY_QUEUE_CHANGE);
    }

    /** Puts song right after the current one (moving it when queued); returns its position. */
    public int addNext(SongBean song) {
        int existing = indexOf(song);
        // The current song is already in place, so it is not moved.
        if (existing >= 0 && existing == playingPosition) {
            return existing;
        }
        if (existing >= 0) {
            playQueue.remove(existing);
            // Taking out a song that sits before the current one shifts the current index left, so
            // the insert below still lands right after the current song.
            if (existing < playingPosition) {
                playingPosition--;
            }
        }
        // With no current song (-1), the song goes to the front at 0. Example: with index 2
        // current and the song queued at 0, the current index becomes 1 and the song goes to 2.
        int position = playingPosition + 1;
        playQueue.add(position, song);
        notifyChange(PLAY_QUEUE_CHANGE);
        return position;
    }

    /** Plays song now, right after the current one, and asks for the play dialog. */
    public void insertNext(SongBean song) {
        int position = addNext(song);
        // A different position means a new song to start; the same position means the song was
        // already current, so it only resumes if it is not playing.
        if (position != playingPosition) {
            playAt(position);
        } else if (!isPlaying()) {
            resume();
        }
        // The dialog event is posted whichever branch ran, even when the song was already playing.
        CommonExtKt.postEvent("showPlayDialog", null);
    }

    /** Plays song, which the queue holds at position; found by id, or appended, when it does not. */
    public void play(SongBean song, int position) {
        // The caller's position is used only when the queue holds a matching song there; otherwise
        // the first match by sameSong is used.
        if (position < 0 || position >= playQueue.size() || !sameSong(playQueue.get(position), song)) {
            position = indexOf(song);
        }
        // A song not yet queued is appended, and PLAY_QUEUE_CHANGE is posted before it plays.
        if (position < 0) {
            playQueue.add(song);
            position = playQueue.size() - 1;
            notifyChange(PLAY_QUEUE_CHANGE);
        }
        playAt(position);
    }

    /** The queued copies of song (same id) become song, e.g. after its lyrics or name changed. */
    public void refreshSong(SongBean song) {
        boolean found = false;
        for (int i = 0; i < playQueue.size(); i++) {
            // Every matching entry is replaced, not only the first.
            if (sameSong(playQueue.get(i), song)) {
                playQueue.set(i, song);
                found = true;
            }
        }
        // currentSong is replaced too, so screens that read it through the binder see the new
        // data; the loaded file keeps playing without a reload.
        if (sameSong(currentSong, song)) {
            currentSong = song;
        }
        if (found) {
            // Only saved: no event is posted, so screens are not told of the change here.
            saveQueue();
        }
    }

    private void saveQueue() {
        // A copy of the queue is passed, so later edits do not change what this save writes; each
        // save's Job replaces the previous one in saving.
        saving = PlayQueueManager.saveQueue(playListId, new ArrayList<>(playQueue), playingPosition);
    }

    // ---- events and notification ----

    /** Posts what changed (META_CHANGED, PLAY_QUEUE_CHANGE, PLAY_STATE_CHANGED) to the screens. */
    public void notifyChange(String what) {
        switch (what) {
            case META_CHANGED:
                // A song change also saves the queue, because playingPosition is stored with it.
                saveQueue();
                CommonExtKt.postEvent("playSongChange", currentSong);
                updateNotification();
                break;
            case PLAY_QUEUE_CHANGE:
                saveQueue();
                CommonExtKt.postEvent("playlist", null);
                break;
            default:
                // PlayStatusEvent gets whether a song is playing, and !loading as its second
                // argument.
                CommonExtKt.postEvent("playStatusChange", new PlayStatusEvent(isPlaying(), !loading));
                updateNotification();
                break;
        }
    }

    private PendingIntent serviceIntent(String action, int requestCode) {
        Intent intent = new Intent(this, MusicPlayerService.class).setAction(action);
        // Each action gets its own request code (1, 2, 3). FLAG_UPDATE_CURRENT refreshes an
        // existing PendingIntent, and FLAG_IMMUTABLE is required from Android 12.
        return PendingIntent.getService(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // The notification shows the current song with play/pause, next and close; the service is in
    // the foreground while a song plays.
    private void updateNotification() {
        if (currentSong == null) {
            cancelNotification();
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from Android 8 (API 26); the channel is created once, with low importance
        // so the notification makes no sound.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.player_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // A song still loading to play counts as playing, so the button shows pause and the
        // service enters the foreground before MediaPlayer starts.
        boolean playing = isPlaying() || (loading && playWhenReady);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_player_notification)
                .setContentTitle(currentSong.getName())
                .setContentText(currentSong.getAuthor())
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(0, getString(playing ? R.string.player_pause : R.string.player_play),
                        serviceIntent(ACTION_PLAY_PAUSE, 1))
                .addAction(0, getString(R.string.player_next), serviceIntent(ACTION_NEXT, 2))
                .addAction(0, getString(R.string.player_close), serviceIntent(ACTION_CLOSE, 3));
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        if (playing) {
            // Running in the foreground while playing keeps the system from stopping the service
            // mid-song.
            startForeground(NOTIFICATION_ID, builder.build());
            foreground = true;
        } else {
            if (foreground) {
                // stopForeground(false) leaves the notification shown, so the paused song can
                // still be resumed from it.
                stopForeground(false);
                foreground = false;
            }
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    private void cancelNotification() {
        // stopForeground(true) removes a notification shown while in the foreground, and cancel
        // removes one posted by notify while paused.
        stopForeground(true);
        foreground = false;
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    /** Runs the service's messages on the main thread: 12 is an audio focus change (arg1). */
    public static final class PlaybackHandler extends Handler {
        private final MusicPlayerService service;

        PlaybackHandler(MusicPlayerService service) {
            // Runs on the main looper, the same thread as the update task and the MediaPlayer
            // callbacks set in onCreate, so focus changes never race them.
            super(Looper.getMainLooper());
            this.service = service;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 12) {
                service.onAudioFocusChange(msg.arg1);
            }
        }
    }

    private final class ServiceStub extends IMusicService.Stub {
        @Override
        public void playNow(SongBean song) {
            removeFromQueue(song);
        }

        @Override
        public void seekTo(int position) {
            // Seeks through the binder are dropped until the song is prepared (whenPrepared is
            // false).
            MusicPlayerService.this.seekTo(position, false);
        }

        @Override
        public void addSongsAt(List<SongBean> list, int position, int playListId) {
            // The same as replaceQueue with play true: the song at position starts at once.
            MusicPlayerService.this.replaceQueue(list, true, position, playListId);
        }

        @Override
        public void stop() {
            MusicPlayerService.this.stop();
        }

        @Override
        public void next() {
            MusicPlayerService.this.next(false);
        }

        @Override
        public void replaceQueue(List<SongBean> list, boolean play, int position, int playListId) {
            MusicPlayerService.this.replaceQueue(list, play, position, playListId);
        }

        @Override
        public void playAt(int position) {
            MusicPlayerService.this.playAt(position);
        }

        @Override
        public void insertNext(SongBean song) {
            MusicPlayerService.this.insertNext(song);
        }

        @Override
        public void clearQueue() {
            MusicPlayerService.this.clearQueue();
        }

        @Override
        public void addToQueue(SongBean song) {
            MusicPlayerService.this.addToQueue(song);
        }

        @Override
        public void addSongs(List<SongBean> list) {
            MusicPlayerService.this.addSongs(list);
        }

        @Override
        public void play(SongBean song, int position) {
            MusicPlayerService.this.play(song, position);
        }

        @Override
        public long getDuration() {
            return MusicPlayerService.this.getDuration();
        }

        @Override
        public void setQueue(List<SongBean> list) {
            MusicPlayerService.this.setQueue(list);
        }

        @Override
        public void resume() {
            MusicPlayerService.this.resume();
        }

        @Override
        public void pause() {
            MusicPlayerService.this.pause();
        }

        @Override
        public boolean isPlaying() {
            return MusicPlayerService.this.isPlaying();
        }

        @Override
        public SongBean getCurrentSong() {
            return currentSong;
        }

        @Override
        public int getPlayPosition() {
            return playingPosition;
        }

        @Override
        public List<SongBean> getPlayList() {
            return playQueue;
        }

        @Override
        public void addNext(SongBean song) {
            MusicPlayerService.this.addNext(song);
        }

        @Override
        public void refreshSong(SongBean song) {
            MusicPlayerService.this.refreshSong(song);
        }
    }
}
