// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a reward video. It never grants the reward itself: only a test's call of grantReward does.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        /** isRewardValid is true only when the reward was granted. */
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        default void onAdVideoBarClick() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }

        default void onSkippedVideo() {
        }
    }

    /** How long the stand-in's video "plays" before it closes, in ms. */
    public static final long PLAY_MILLIS = 1000;

    private static TTRewardVideoAd showing;

    final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;
    private boolean closed;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports onAdShow, then closes PLAY_MILLIS later on the main thread, with no reward unless grantReward came first. */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        showing = this;
        if (listener != null) listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(this::close, PLAY_MILLIS);
    }

    /** The reward video on screen, or null. */
    public static TTRewardVideoAd getShowing() {
        return showing;
    }

    /** For tests only: the video plays to its end and earns the reward. */
    public void grantReward() {
        if (showing != this || listener == null) {
            return;
        }
        listener.onVideoComplete();
        listener.onRewardArrived(true, 0, new Bundle());
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (showing == this) showing = null;
        if (listener != null) listener.onAdClose();
    }
}
