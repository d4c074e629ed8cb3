package com.solvenia.tj.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Wraps one ad load as a Runnable so it can run later. All four fields are captured at
 * construction and passed unchanged to AdManager.loadAd.
 */
public final class AdLoadTask implements Runnable {
    public final ViewGroup container;
    public final String adId;
    public final Activity activity;
    public final AdListener listener;

    public AdLoadTask(ViewGroup viewGroup, String str, Activity activity, AdListener adListener) {
        this.container = viewGroup;
        this.adId = str;
        this.activity = activity;
        this.listener = adListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdManager.loadAd(this.activity, this.adId, this.container, this.listener);
    }
}
