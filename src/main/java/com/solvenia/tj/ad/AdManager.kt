package com.solvenia.tj.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.solvenia.tj.constant.canShowAd
import com.solvenia.tj.djx.DJXRouterImpl

/**
 * Loads the app's ads through the ad SDK: banners, draw-feed ads and reward videos. Nothing loads
 * before the SDK reported a successful start (AdStatus.initSuccess).
 */
object AdManager {
    private const val TAG = "AdManager"
    private const val AD_APP_ID = "YOUR_AD_APP_ID"

    /** The drama SDK's settings, an asset holding its catalogue. */
    private const val DJX_SETTINGS = "djx_setting.json"

    /**
     * Starts the ad SDK, then the drama SDK, whose episode unlocks play the ad SDK's reward
     * videos. Called once the user has accepted the agreement; a second call starts nothing again.
     */
    @JvmStatic
    fun init(context: Context) {
        if (!AdStatus.initialized) {
            TTAdSdk.init(
                context, TTAdConfig.Builder().appId(AD_APP_ID)
                    .customController(AdCustomController(HashMap<String, Any>())).build()
            )
            AdStatus.initialized = true
            TTAdSdk.start(AdSdkInitCallback())
        }
        if (!DJXSdk.isStartSuccess()) {
            DJXSdk.init(context, DJX_SETTINGS, DJXRouterImpl())
            DJXSdk.start { isSuccess, message -> Log.i(TAG, "DJXSdk start: $isSuccess $message") }
        }
    }

    /** The SDK's loader, or null (logged) while the SDK has not started. */
    private fun adNative(context: Context): TTAdNative? {
        val manager = TTAdSdk.getAdManager()
        if (!AdStatus.initSuccess || manager == null) {
            Log.i(TAG, "ad sdk not started")
            return null
        }
        return manager.createAdNative(context)
    }

    /** Width and height of the container in dp, the screen's width while it is not laid out. */
    private fun sizeDp(container: ViewGroup): Pair<Float, Float> {
        val metrics = container.resources.displayMetrics
        val width = if (container.width > 0) container.width else metrics.widthPixels
        return width / metrics.density to container.height / metrics.density
    }

    /** Shows a banner in container; nothing while ads are off (canShowAd). */
    fun loadBannerAd(activity: Activity?, adId: String, container: ViewGroup) {
        if (activity == null || !canShowAd) return
        val native = adNative(activity) ?: return
        val slot = AdSlot.Builder().setCodeId(adId).setAdCount(1)
            .setExpressViewAcceptedSize(sizeDp(container).first, 0f).build()
        native.loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(TAG, "banner $adId: $code $message")
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                val ad = ads?.firstOrNull() ?: return
                if (activity.isFinishing) return ad.destroy()
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {}

                    override fun onAdShow(view: View?, type: Int) {}

                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                        Log.i(TAG, "banner $adId render: $code $message")
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        container.removeAllViews()
                        container.addView(view ?: return)
                    }
                })
                ad.render()
            }
        })
    }

    /** Loads a draw-feed ad into container once it is laid out (its size sizes the ad). */
    fun loadDrawFeedAd(activity: Activity? = null, codeId: String, container: ViewGroup, listener: AdListener) {
        container.post(AdLoadTask(container, codeId, activity, listener))
    }

    /**
     * Loads one draw-feed ad; each render (also a later ad.render()) puts its view in container.
     * The listener gets the ad after its first render.
     */
    @JvmStatic
    fun loadAd(activity: Activity?, adId: String, container: ViewGroup, listener: AdListener?) {
        val native = adNative(activity ?: container.context) ?: return
        val (width, height) = sizeDp(container)
        val slot = AdSlot.Builder().setCodeId(adId).setAdCount(1).setExpressViewAcceptedSize(width, height).build()
        native.loadDrawFeedAd(slot, object : TTAdNative.DrawFeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(TAG, "draw feed $adId: $code $message")
            }

            override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                val ad = ads?.firstOrNull() ?: return
                ad.setExpressRenderListener { view, _, _, _ ->
                    container.removeAllViews()
                    container.addView(view)
                }
                ad.render()
                listener?.onLoadFeedAdSuccess(ad)
            }
        })
    }

    /**
     * Plays a reward video. listener.onRewardClose(true) comes only when the SDK granted the
     * reward before the video closed; a load error calls nothing.
     */
    fun loadRewardVideoAd(activity: Activity, adId: String, listener: AdListener) {
        val native = adNative(activity) ?: return
        val slot = AdSlot.Builder().setCodeId(adId).setAdCount(1).build()
        native.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(TAG, "reward video $adId: $code $message")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                var rewarded = false
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {}

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        rewarded = rewarded || isRewardValid
                    }

                    override fun onAdClose() {
                        listener.onRewardClose(rewarded)
                    }
                })
                ad.showRewardVideoAd(activity)
            }
        })
    }
}
