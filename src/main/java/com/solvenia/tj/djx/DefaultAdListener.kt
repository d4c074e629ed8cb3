/*
 * Handing this class to the drama widget as its ad listener logs the request, success, failure,
 * show and close events under one tag, while the base handler and the optional delegate still get
 * every event with the same arguments; with no delegate it only logs.
 */
package com.solvenia.tj.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.common.frame.extension.debugLog

/**
 * Ad callbacks of the drama widget: each runs the base handler, logs, then forwards to the
 * optional delegate.
 */
class DefaultAdListener(private val listener: IDJXAdListener? = null) : IDJXAdListener() {

    /**
     * The tag for debugLog, shared by all five callbacks so their lines can be filtered together.
     */
    private val TAG = "DramaAdListener"

    override fun onDJXAdRequest(map: MutableMap<String, Any>?) {
        super.onDJXAdRequest(map)
        debugLog("onDJXAdRequest: $map", TAG)
        listener?.onDJXAdRequest(map)
    }

    override fun onDJXAdRequestSuccess(map: MutableMap<String, Any>?) {
        super.onDJXAdRequestSuccess(map)
        debugLog("onDJXAdRequestSuccess: $map", TAG)
        listener?.onDJXAdRequestSuccess(map)
    }

    override fun onDJXAdRequestFail(code: Int, message: String?, map: MutableMap<String, Any>?) {
        super.onDJXAdRequestFail(code, message, map)
        // The failure's code and message are logged next to the map, so the log shows why a
        // request failed.
        debugLog("onDJXAdRequestFail: $code, $message, $map", TAG)
        listener?.onDJXAdRequestFail(code, message, map)
    }

    override fun onDJXAdShow(map: MutableMap<String, Any>?) {
        super.onDJXAdShow(map)
        debugLog("onDJXAdShow: $map", TAG)
        listener?.onDJXAdShow(map)
    }

    override fun onDJXAdClose(map: MutableMap<String, Any>?) {
        super.onDJXAdClose(map)
        debugLog("onDJXAdClose: $map", TAG)
        listener?.onDJXAdClose(map)
    }
}
