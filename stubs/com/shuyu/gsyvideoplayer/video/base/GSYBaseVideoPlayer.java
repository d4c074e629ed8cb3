// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video view that plays its URL through Android's MediaPlayer; one view plays at a time (GSYVideoManager). States: 0 normal, 1 preparing, 2 playing, 5 paused, 6 played to the end, 7 error.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

/**
 * Each view here creates and frees its own MediaPlayer, and GSYVideoManager only records which
 * view holds playback; in the library the manager owns the one shared player. A view that starts
 * playing sends the current holder onCompletion, which releases that holder's player and makes it
 * report onComplete.
 */
public class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * The library also has state 3, for buffering, which this stub never enters.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Period of the progress reports while playing, in ms. */
    public static final long PROGRESS_PERIOD = 300;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected int mPlayPosition = -22;
    protected long mSeekOnStart = -1;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Inflates getLayoutId() into this view when there is one. */
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData;
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    /** Takes the URL and title; no cache is kept. False when this view is already playing that URL. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (url != null && url.equals(mUrl) && isInPlayingState()) {
            return false;
        }
        if (player != null) release();
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Takes the shared player (the view holding it is released), prepares the URL and plays when prepared. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYMediaPlayerListener other = manager.listener();
        if (other != null && other != this) {
            other.onCompletion();
        }
        manager.setListener(this);
        releasePlayer();
        // No surface is given to this MediaPlayer, so it plays sound without a picture; the
        // library draws the video into its own render view.
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> onAutoCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        try {
            Uri uri = Uri.parse(mUrl);
            if (uri.getScheme() == null) {
                player.setDataSource(mUrl);
            } else {
                player.setDataSource(getContext(), uri, mMapHeadData);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("GSYVideoPlayer", "cannot play " + mUrl + ": " + e);
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || player == null) {
            return;
        }
        player.start();
        if (mSeekOnStart > 0) {
            player.seekTo((int) mSeekOnStart);
            mSeekOnStart = -1;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        tick();
    }

    @Override
    public void onAutoCompletion() {
        handler.removeCallbacks(tick);
        long duration = getDuration();
        setProgressAndTime(100, 0, duration, duration, true);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle, this);
    }

    @Override
    public void onError(int what, int extra) {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            handler.removeCallbacks(tick);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            tick();
        }
    }

    /** Stops and frees the player; the view goes back to state 0. */
    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Seeks while playing or paused; before that, playback starts there. */
    public void seekTo(long position) {
        if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) position);
        } else {
            mSeekOnStart = position;
        }
    }

    /** In ms; 0 until prepared. */
    public long getDuration() {
        return player != null && mCurrentState != CURRENT_STATE_PREPAREING ? player.getDuration() : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return player != null && mCurrentState != CURRENT_STATE_PREPAREING ? player.getCurrentPosition() : 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Sets the state, then updateStartImage. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    /** Hook for subclasses: the state changed. */
    protected void updateStartImage() {
    }

    /** Hook for subclasses: called every PROGRESS_PERIOD while playing; hands on to the progress listener. */
    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
    }

    private void tick() {
        handler.removeCallbacks(tick);
        if (mCurrentState != CURRENT_STATE_PLAYING || player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // secProgress is always 0 here, while the library reports the buffered percent. For
        // example, position 15000 of duration 60000 gives progress 25.
        setProgressAndTime(duration > 0 ? position * 100 / duration : 0, 0, position, duration, false);
        handler.postDelayed(tick, PROGRESS_PERIOD);
    }

    private void releasePlayer() {
        handler.removeCallbacks(tick);
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            old.release();
        }
    }
}
