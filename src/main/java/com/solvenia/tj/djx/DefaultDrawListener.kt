/*
 * Handing this class to the drama feed logs its page, request, playback and drama-switch events,
 * while the optional delegate still receives each one with the same arguments. Only
 * createCustomView departs from the pattern: the base handler runs only when the delegate is
 * missing or returns null, so a delegate can replace the view the feed would otherwise build.
 */
package com.solvenia.tj.djx

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.common.frame.extension.debugLog

/**
 * Callbacks of the drama feed ("draw") widget: each runs the base handler, logs, then forwards to
 * the optional delegate.
 */
class DefaultDrawListener(private val listener: IDJXDrawListener? = null) : IDJXDrawListener() {

    /**
     * The log tag for every callback here; it differs from the ad listener's tag, so feed lines
     * and ad lines can be told apart.
     */
    private val TAG = "DrawListener"

    /** A non-null view from the delegate wins; otherwise the base class supplies the view. */
    override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View? {
        debugLog("createCustomView: $map", TAG)
        return listener?.createCustomView(container, map) ?: super.createCustomView(container, map)
    }

    override fun onDJXClose() {
        super.onDJXClose()
        debugLog("onDJXClose: ", TAG)
        listener?.onDJXClose()
    }

    override fun onDJXPageChange(page: Int, data: MutableMap<String, Any>?) {
        super.onDJXPageChange(page, data)
        // The page index is logged with the map, so the log shows which page the feed moved to.
        debugLog("onDJXPageChange: $page, $data", TAG)
        listener?.onDJXPageChange(page, data)
    }

    override fun onDJXRequestStart(map: MutableMap<String, Any>?) {
        super.onDJXRequestStart(map)
        debugLog("onDJXRequestStart: $map", TAG)
        listener?.onDJXRequestStart(map)
    }

    /**
     * Unlike the other callbacks, this one gets a list of maps rather than one map; the whole list
     * is logged and forwarded.
     */
    override fun onDJXRequestSuccess(list: MutableList<MutableMap<String, Any>>?) {
        super.onDJXRequestSuccess(list)
        debugLog("onDJXRequestSuccess: $list", TAG)
        listener?.onDJXRequestSuccess(list)
    }

    override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
        super.onDJXVideoPlay(map)
        debugLog("onDJXVideoPlay: $map", TAG)
        listener?.onDJXVideoPlay(map)
    }

    override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
        super.onDJXVideoPause(map)
        debugLog("onDJXVideoPause: $map", TAG)
        listener?.onDJXVideoPause(map)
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

    override fun onDramaSwitch(map: MutableMap<String, Any>?) {
        super.onDramaSwitch(map)
        debugLog("onDramaSwitch: $map", TAG)
        listener?.onDramaSwitch(map)
    }
}
