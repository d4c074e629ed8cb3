/*
 * Wraps an optional delegate drama listener. Most callbacks first run the superclass default, then
 * log the event under TAG, then pass the same arguments on to the delegate when one was given.
 * createCustomView prefers the delegate's view and uses the superclass only as a fallback.
 * onUnlockDialogAction also reports a cancelled unlock through NetManager before forwarding.
 * onDurationChange forwards without logging.
 */
package com.solvenia.tj.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.common.frame.extension.debugLog
import com.solvenia.tj.http.NetManager

import android.view.View
import android.view.ViewGroup

/**
 * A null listener is allowed: every forward uses a safe call, so each callback then only runs the
 * superclass default and any logging.
 */
class DefaultDramaListener(private val listener: IDJXDramaListener? = null): IDJXDramaListener() {

    private val TAG = "DramaListener"
    override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View? {
        debugLog("createCustomView: $map", TAG)
        var view: View?
        listener?.let{
            view = listener.createCustomView(container, map)
            view?.let {
                return view!!
            }
        }
        // Reached when there is no delegate or the delegate returned null, so the superclass
        // decides the view.
        view = super.createCustomView(container, map)
        return view
    }

    override fun onDJXClose() {
        super.onDJXClose()
        debugLog("onDJXClose: ", TAG)
        listener?.onDJXClose()
    }

    override fun onDJXPageChange(page: Int, data: MutableMap<String, Any>?) {
        super.onDJXPageChange(page, data)
        debugLog("onDJXPageChange: $page, $data", TAG)
        listener?.onDJXPageChange(page, data)
    }

    override fun onDJXRequestFail(errorCode: Int, errorMsg: String?, data: MutableMap<String, Any>?) {
        super.onDJXRequestFail(errorCode, errorMsg, data)
        debugLog("onDJXRequestFail: $errorCode, $errorMsg, $data", TAG)
        listener?.onDJXRequestFail(errorCode, errorMsg, data)
    }

    override fun onDJXRequestStart(map: MutableMap<String, Any>?) {
        super.onDJXRequestStart(map)
        debugLog("onDJXRequestStart: $map", TAG)
        listener?.onDJXRequestStart(map)
    }

    override fun onDJXRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
        super.onDJXRequestSuccess(list)
        debugLog("onDJXRequestSuccess: $list", TAG)
        listener?.onDJXRequestSuccess(list)
    }

    override fun onDJXSeekTo(dramaId: Int, position: Long) {
        super.onDJXSeekTo(dramaId, position)
        debugLog("onDJXSeekTo: $dramaId, $position", TAG)
        listener?.onDJXSeekTo(dramaId, position)
    }

    override fun onDJXVideoCompletion(map: MutableMap<String, Any>?) {
        super.onDJXVideoCompletion(map)
        debugLog("onDJXVideoCompletion: $map", TAG)
        listener?.onDJXVideoCompletion(map)
    }

    override fun onDJXVideoContinue(map: MutableMap<String, Any>?) {
        super.onDJXVideoContinue(map)
        debugLog("onDJXVideoContinue: $map", TAG)
        listener?.onDJXVideoContinue(map)
    }

    override fun onDJXVideoOver(map: MutableMap<String, Any>?) {
        super.onDJXVideoOver(map)
        debugLog("onDJXVideoOver: $map", TAG)
        listener?.onDJXVideoOver(map)
    }

    override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
        super.onDJXVideoPause(map)
        debugLog("onDJXVideoPause: $map", TAG)
        listener?.onDJXVideoPause(map)
    }

    override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
        super.onDJXVideoPlay(map)
        debugLog("onDJXVideoPlay: $map", TAG)
        listener?.onDJXVideoPlay(map)
    }

    override fun onDramaGalleryClick(map: MutableMap<String, Any>?) {
        super.onDramaGalleryClick(map)
        debugLog("onDramaGalleryClick: $map", TAG)
        listener?.onDramaGalleryClick(map)
    }

    override fun onDramaGalleryShow(map: MutableMap<String, Any>?) {
        super.onDramaGalleryShow(map)
        debugLog("onDramaGalleryShow: $map", TAG)
        listener?.onDramaGalleryShow(map)
    }

    override fun onDramaSwitch(map: MutableMap<String, Any>?) {
        super.onDramaSwitch(map)
        debugLog("onDramaSwitch: $map", TAG)
        listener?.onDramaSwitch(map)
    }

    /**
     * Unlike the other callbacks, this one writes no debug log before forwarding.
     */
    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)
        listener?.onDurationChange(current)
    }

    override fun onRewardDialogShow(map: MutableMap<String, Any>?) {
        super.onRewardDialogShow(map)
        debugLog("onRewardDialogShow: $map", TAG)
        listener?.onRewardDialogShow(map)
    }

    override fun onUnlockDialogAction(action: String?, map: MutableMap<String, Any>?) {
        super.onUnlockDialogAction(action, map)
        debugLog("onUnlockDialogAction: $action, $map", TAG)
        // Only the cancel action is reported; every other action goes straight on to the delegate.
        if (action == "unlock_action_cancel") {
            // A missing or non-String title becomes "", and a missing or non-Int total becomes 0.
            val title = map?.get("title") as? String ?: ""
            val total = map?.get("total") as? Int ?: 0
            // The last argument joins title and total with an underscore: title "A" with total 12
            // gives "A_12", and an empty map gives "_0".
            NetManager.saveAd("取消解锁", null, null,"${title}_$total")
        }
        // The delegate sees every action, including a cancel, after any report has been sent.
        listener?.onUnlockDialogAction(action, map)
    }

}
