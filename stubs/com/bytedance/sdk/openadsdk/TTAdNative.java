// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): loads banner, draw-feed and reward-video ads; each load reports on the main thread to its listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the ad SDK, which requests ads from its ad server, this stub builds placeholder ads
 * locally. A load fails only when the SDK has not started or the slot has no code id, and the
 * result is always delivered by a post to the main looper.
 */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        load(slot, listener::onError, () -> {
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new TTDrawFeedAd(context, slot));
            listener.onDrawFeedAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    private interface OnError {
        void onError(int code, String message);
    }

    /** Fails when the SDK has not started or the slot has no code id. */
    private void load(AdSlot slot, OnError error, Runnable success) {
        final String refusal = !TTAdSdk.isSdkReady() ? "ad sdk not started"
                : slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty() ? "no code id" : null;
        main.post(() -> {
            if (refusal != null) {
                error.onError(refusal.startsWith("ad") ? 4000 : 40006, refusal);
            } else {
                success.run();
            }
        });
    }
}
