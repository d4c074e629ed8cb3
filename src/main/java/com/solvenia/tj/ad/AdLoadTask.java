/*
 * Captures an activity, ad id, container and listener so that AdManager.loadAd can run later
 * through anything that executes a Runnable.
 */
package com.solvenia.tj.ad;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdLoadTask implements Runnable {
    public final ViewGroup container;
    public final String adId;
    public final Activity activity;
    public final AdListener listener;

    public AdLoadTask(ViewGroup container, String adId, Activity activity, AdListener listener) {
        this.container = container;
        this.adId = adId;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The argument order differs from the constructor's: activity comes first, then id,
        // container and listener.
        AdManager.loadAd(this.activity, this.adId, this.container, this.listener);
    }
}
