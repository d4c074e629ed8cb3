package com.solvenia.tj.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A video player without controls of its own: the screen drives it and hears, through its
 * OnVideoListener, when the video is prepared, when its state changes (updateStartImage), its
 * progress in percent and its end.
 */
public class EmptyVideoPlayer extends StandardGSYVideoPlayer {
    private OnVideoListener listener;

    public EmptyVideoPlayer(Context context) {
        super(context);
    }

    public EmptyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared() {
        boolean preparing = mCurrentState == CURRENT_STATE_PREPAREING;
        super.onPrepared();
        if (listener != null && preparing && mCurrentState == CURRENT_STATE_PLAYING) {
            listener.onPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        if (listener != null) {
            listener.updateStartImage();
        }
    }

    @Override
    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        if (listener != null) {
            listener.onProgress((int) progress);
        }
    }

    public interface OnVideoListener {
        default void onPrepared() {
        }

        default void updateStartImage() {
        }

        /**
         * Progress in percent of the video.
         */
        default void onProgress(int position) {
        }

        default void onCompletion() {
        }
    }
}
