/*
 * Adapts the numeric Bridge call protocol to ad loading: call() takes a code and a ValueSet and
 * does one of four things. It forwards load results or failures to the LoaderListener, answers
 * bidding questions from the AdRequest, builds a concrete BaseAd from the slot's ad type and the
 * request's loader type, or starts a theme load. The slot, request, listener and config are
 * captured once in the constructor and shared by every branch. requestInfo only reaches the
 * network side after code 8138 has stored the inner Bridge, and returns null before that.
 */
package com.bytedance.msdk.loader.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.slot.AdSlot;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.custom.theme.ThemeLoaderManager;
import com.bytedance.msdk.core.custom.theme.loader.ThemeAsyncLoader;
import com.bytedance.msdk.core.custom.theme.loader.ThemeLoadListener;
import com.bytedance.msdk.core.util.BridgeValueUtils;
import com.bytedance.msdk.loader.ad.BannerAd;
import com.bytedance.msdk.loader.ad.FullVideoAd;
import com.bytedance.msdk.loader.ad.InterstitialAd;
import com.bytedance.msdk.loader.ad.NativeAd;
import com.bytedance.msdk.loader.ad.RewardVideoAd;
import com.bytedance.msdk.loader.ad.SplashAd;
import com.bytedance.msdk.loader.request.model.AdRequest;

import java.util.ArrayList;
import java.util.List;

import valueset.ExecutorConfig;

/**
 * @Description 广告加载构建桥接
 */
public class AdLoaderBridge implements Bridge {
    /**
     * Taken from the slot; chooses the BaseAd subclass in createLoader and, with loaderType, the
     * theme loader for code 20000.
     */
    private int adType;
    private LoaderListener listener;
    private AdSlot slot;
    /**
     * Set only by call code 8138 and read only by requestInfo.
     */
    private Bridge innerBridge;
    private AdRequest adRequest;
    /**
     * Refines the createLoader choice for ad types 5, 7 and 10 and is passed to
     * ThemeLoaderManager.getLoader.
     */
    private int loaderType;
    private AdConfig config;

    /**
     * Both slot and adRequest are dereferenced at once, so neither may be null.
     */
    public AdLoaderBridge(AdSlot slot, AdRequest adRequest, LoaderListener listener) {
        this.adType = slot.getAdType();
        this.slot = slot;
        this.loaderType = adRequest.getLoaderType();
        this.adRequest = adRequest;
        this.listener = listener;
        this.config = adRequest.getConfig();
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Query codes return early with their answer; notification codes (8108, 8112, 8107, 8138,
     * 20000) and unknown codes fall through to the default value for cls at the end.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (i == 8108) { //ad load fail
            int errCode = valueSet.intValue(8014);
            String errMsg = valueSet.stringValue(8015);
            listener.onAdError(new AdError(errCode, errMsg));
        } else if (i == 8112) { //ad loaded fetch result
            // The result goes to the listener only when the object is a BaseAd; otherwise nothing
            // is notified and the error code and message read here are dropped.
            Bridge obj = valueSet.objectValue(8303, Bridge.class);
            int errCode = valueSet.intValue(8014);
            String errMsg = valueSet.stringValue(8015);
            if (obj instanceof BaseAd) {
                ArrayList<BaseAd> list = new ArrayList<BaseAd>(1);
                list.add((BaseAd) obj);
                listener.notifyAdsResult(list, new AdError(errCode, errMsg));
            }
        } else if (i == 8107) { //ad loaded
            // Only BaseAd elements are kept, so [BaseAd, String, BaseAd] yields two ads, and a
            // single non-BaseAd element yields an empty list that is still passed to onAdsLoaded.
            List obj = valueSet.objectValue(8303, List.class);
            ArrayList<BaseAd> list = new ArrayList<>();
            if (obj.size() == 1) {
                if (obj.get(0) instanceof BaseAd) {
                    list.add((BaseAd) obj.get(0));
                }
            } else {
                for (Object ad : obj) { //add
                    if (ad instanceof BaseAd) {
                        list.add((BaseAd) ad);
                    }
                }
            }
            listener.onAdsLoaded(list);
        } else if (i == 8127) { //create loader
            // Cast unchecked to T, so cls must accept a BaseAd; the value is null for ad types
            // createLoader does not map.
            return (T) createLoader();
        } else if (i == 8110) {
            return (T) Boolean.valueOf(adRequest.isParallelBidding());
        } else if (i == 8136) {
            return (T) Boolean.valueOf(adRequest.checkParallelC2SBiddingWinLoss());
        } else if (i == 8141) {
            return (T) Boolean.valueOf(adRequest.isC2SBidding());
        } else if (i == 8137) {
            return (T) adRequest.getPreventWins();
        } else if (i == 8226) {
            return (T) Integer.valueOf(adRequest.getBiddingPreloadType());
        } else if (i == 8138) {//set inner bridge
            // A later 8138 call replaces the stored bridge.
            innerBridge = valueSet.objectValue(8043, Bridge.class);
        } else if (i == 8210) {
            return (T) Boolean.valueOf(listener.isPreloading());
        } else if (i == 20000) {
            // Theme loading needs the ad bridge, a non-empty platform id, a slot and a config; if
            // any is missing the slot is marked failed. The context is not checked and is passed
            // through as given.
            Bridge ad = valueSet.objectValue(10010, Bridge.class);
            String adNetworkPlatformId = valueSet.objectValue(10011, String.class);
            Context context = valueSet.objectValue(10000, Context.class);
            if (ad != null && !TextUtils.isEmpty(adNetworkPlatformId) && slot != null && config != null) {
                ThemeAsyncLoader themeAsyncLoader = ThemeLoaderManager.getLoader(adNetworkPlatformId, adType, loaderType);
                if (themeAsyncLoader != null) {
                    // Called only when a theme loader exists, right before load; both other paths
                    // call onLoadFailed instead, so each 20000 call reports exactly one of the
                    // two.
                    ThemeLoaderManager.onLoadStart(slot);
                    themeAsyncLoader.load(context, ad, slot, config, new ThemeLoadListener() {
                        @Override
                        public void onAdsLoaded(List<BaseAd> list) {
                            // The anonymous listener reaches the outer listener through the static
                            // accessor and skips forwarding when none was given.
                            if (getListener(AdLoaderBridge.this) != null) {
                                getListener(AdLoaderBridge.this).onAdsLoaded(list);
                            }
                        }

                        @Override
                        public void onAdLoadedWithInfo(BaseAd loadedAd, AdError error) {
                            if (getListener(AdLoaderBridge.this) != null) {
                                getListener(AdLoaderBridge.this).onAdLoadedWithInfo(loadedAd, error);
                            }
                        }

                        @Override
                        public void onLoadFailed(int i, String s) {
                            if (getListener(AdLoaderBridge.this) != null) {
                                // The theme loader's code and message are wrapped in an AdError,
                                // the same shape used for code 8108.
                                getListener(AdLoaderBridge.this).onAdError(new AdError(i, s));
                            }
                        }

                    });
                } else {
                    ThemeLoaderManager.onLoadFailed(slot);
                }
            } else {
                ThemeLoaderManager.onLoadFailed(slot);
            }
        }
        // Also the result for every code whose branch did not return, including unknown codes.
        return BridgeValueUtils.getDefaultValue(cls);
    }

    /**
     * Packs the context, platform id and obj under keys 8009, 8007 and 8044 and asks the inner
     * bridge, via code 8139, for a String.
     */
    public String requestInfo(Context context, String adNetworkPlatformId, Object obj) {
        if (innerBridge != null) {
            ExecutorConfig bytedVar = ExecutorConfig.create();
            bytedVar.putObject(8009, context);
            bytedVar.putString(8007, adNetworkPlatformId);
            bytedVar.putObject(8044, obj);
            return innerBridge.call(8139, bytedVar.build(), String.class);
        }
        return null;
    }

    /**
     * Maps adType, then loaderType, to a loader: adType 7 with loaderType 7 gives FullVideoAd and
     * any other loaderType gives RewardVideoAd, while adType 10 with a loaderType other than 1 or
     * 2, or any unlisted type, returns null.
     */
    private BaseAd createLoader() {
        switch (adType) {
            case 1:
                return new BannerAd(adRequest);
            case 2:
                return new InterstitialAd(adRequest);
            case 3:
                return new SplashAd(adRequest);
            case 5:
                // For type 5 only loaderType 3 changes the result to BannerAd; 4, 5 and any other
                // value give NativeAd.
                if (loaderType == 4) {
                    return new NativeAd(adRequest, listener);
                } else if (loaderType == 3) {
                    return new BannerAd(adRequest);
                } else if (loaderType == 5) {
                    return new NativeAd(adRequest, listener);
                }
                return new NativeAd(adRequest, listener);

            case 7:
                if (loaderType == 6) {
                    return new RewardVideoAd(adRequest);
                } else if (loaderType == 7) {
                    return new FullVideoAd(adRequest);
                }
                return new RewardVideoAd(adRequest);
            case 8:
                return new FullVideoAd(adRequest);
            case 9:
                // The NativeAd cases also receive the listener; the other loaders get only the
                // request.
                return new NativeAd(adRequest, listener);
            case 10:
                if (loaderType == 1) {
                    return new InterstitialAd(adRequest);
                } else if (loaderType == 2) {
                    return new FullVideoAd(adRequest);
                }
                break;
        }
        return null;
    }

    /**
     * Static so the anonymous ThemeLoadListener inside call can reach this instance's listener.
     */
    public static LoaderListener getListener(AdLoaderBridge loaderBridge) {
        return loaderBridge.listener;
    }
}
