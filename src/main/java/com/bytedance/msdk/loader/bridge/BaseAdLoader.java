/*
 * Base for network loaders: loadAd runs the subclass's startLoad, either directly or posted
 * through ThreadUtils, and then reports the load to AdNetworkReporter. The callback methods relay
 * results to the wrapped AdLoadCallback. Two flags, reset at the start of every load, let only the
 * first of onAdsLoaded or onAdError through, and once any error is seen notifyAdsResult is muted.
 * Subclasses implement startLoad and report through the inherited callback methods.
 */
package com.bytedance.msdk.loader.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.core.SdkManager;
import com.bytedance.msdk.core.error.ExceptionUtils;
import com.bytedance.msdk.core.report.AdNetworkReporter;
import com.bytedance.msdk.loader.ad.AdLoadCallback;
import com.bytedance.msdk.loader.ad.AdLoader;
import com.bytedance.msdk.loader.request.model.AdRequest;
import com.bytedance.msdk.util.thread.ThreadUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseAdLoader implements AdLoader, AdLoadCallback {
    /**
     * True after the first onAdsLoaded or onAdError is relayed; later ones are dropped until the
     * next load.
     */
    private boolean resultSent = false;
    /**
     * Set by every onAdError, even one that is ignored, and blocks notifyAdsResult.
     */
    private boolean errorSent = false;
    protected AdLoadCallback callback;

    public BaseAdLoader(AdLoadCallback s2sAdapterLoaderHolder) {
        this.callback = s2sAdapterLoaderHolder;
    }

    @Override
    public final void loadAd(final Context context, final AdRequest adRequest, final AdSlot adSlot, final Map<String, Object> localExtra) {
        // A request whose network name matches one of three fixed names runs through
        // ThreadUtils.post; every other request, including a null one, loads on the calling
        // thread.
        if (adRequest != null && (TextUtils.equals("mintegral", adRequest.getAdNetworkName()) || TextUtils.equals("baidu", adRequest.getAdNetworkName()) || TextUtils.equals("admob", adRequest.getAdNetworkName()))) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    BaseAdLoader.doLoad(BaseAdLoader.this, context, adRequest, adSlot, localExtra);
                }
            });
        }else {
            loadInternal(context, adRequest, adSlot, localExtra);
        }
    }

    public static void doLoad(BaseAdLoader loader, Context context, AdRequest adRequest,  AdSlot adSlot, Map<String, Object> localExtra){
        loader.loadInternal( context,  adRequest,  adSlot, localExtra);
    }

    private void loadInternal(Context context, AdRequest adRequest,  AdSlot adSlot, Map<String, Object> localExtra) {
        // Resetting here lets a reused loader deliver one result per load.
        resultSent = false;
        errorSent = false;
        // In debug mode exceptions from startLoad reach the caller; otherwise any Throwable
        // becomes an onAdError and is logged, and reporting is skipped because it follows
        // startLoad.
        if (SdkManager.getInstance().isDebugMode()) {
            startLoad(context, adRequest, adSlot, localExtra);
            reportAdInfo(adRequest);
        } else {
            try {
                startLoad(context, adRequest, adSlot, localExtra);
                reportAdInfo(adRequest);
            } catch (Throwable e) {
                onAdError(new AdError(ExceptionUtils.toErrorMessage(e)));
                LogUtils.logThrowable(e);
            }
        }
    }

    public abstract void startLoad(Context context, AdRequest adRequest, AdSlot adSlot, Map<String, Object> localExtra);

    @Override
    public String getExtra(Context context, AdRequest adRequest, AdSlot adSlot) {
        return null;
    }

    private void reportAdInfo(AdRequest adRequest) {
        if (adRequest != null) {
            AdNetworkReporter.reportLoad(adRequest.getAdNetworkName(), adRequest.getAdNetworkSlotId(), adRequest.getAdNetworkSlotType());
        }
    }


    /**
     * Wraps the single ad in a list so it passes through the same once-only guard as onAdsLoaded.
     */
    public void onAdLoaded(BaseAd ad) {
        ArrayList<BaseAd> ads = new ArrayList<BaseAd>(1);
        ads.add(ad);
        onAdsLoaded(ads);
    }

    @Override
    public void onAdsLoaded(List<BaseAd> ads) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        if (callback != null) {
            callback.onAdsLoaded(ads);
        }
    }

    @Override
    public void onAdError(AdError error) {
        // Set before the guard, so an error after a success is not relayed but still mutes
        // notifyAdsResult: after onAdsLoaded and then onAdError the callback gets only the ads,
        // and later notifyAdsResult calls are dropped.
        errorSent = true;
        if (resultSent) {
            return;
        }
        resultSent = true;
        if (callback != null) {
            callback.onAdError(error);
        }
    }

    /**
     * Wraps one ad with its error and sends it through notifyAdsResult, not onAdsLoaded.
     */
    public void onAdLoadedWithInfo(BaseAd loadAd, AdError adError) {
        ArrayList<BaseAd> loadAds = new ArrayList<BaseAd>(1);
        loadAds.add(loadAd);
        notifyAdsResult(loadAds, adError);
    }

    /**
     * Not guarded by resultSent, so it can be relayed many times, even after onAdsLoaded, until an
     * error is seen.
     */
    @Override
    public void notifyAdsResult(List<BaseAd> ads, AdError adError) {
        if (errorSent) {
            return;
        }
        if (callback != null) {
            callback.notifyAdsResult(ads, adError);
        }
    }

    /**
     * Events are relayed whatever the state of either flag.
     */
    @Override
    public void onAdEvent(BaseAd ad, String event) {
        if (callback != null) {
            callback.onAdEvent(ad, event);
        }
    }

    public boolean isResultSent() {
        return resultSent;
    }

    public boolean isErrorSent() {
        return errorSent;
    }
}
