/*
 * Answers every unlock request by confirming an ad-based unlock of lockSet episodes for the
 * requested drama. It then logs the request and passes it to an optional delegate. End callbacks
 * are only logged and forwarded. Because the confirmation happens first, a delegate cannot choose
 * a different unlock method.
 */
package com.solvenia.tj.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.common.frame.extension.debugLog

class DefaultDramaUnlockListener(private val lockSet: Int, private val listener: IDJXDramaUnlockListener? = null): IDJXDramaUnlockListener {
    private val TAG = "DramaUnlockListener"
    /**
     * 解锁流程开始回调，以广告方式确认解锁 lockSet 集
     */
    override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, map: Map<String, Any>?) {
        // The callback is confirmed before the delegate runs, so the delegate receives a callback
        // that has already been answered.
        callback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false
            )
        )
        debugLog("unlockFlowStart: $drama", TAG)
        listener?.unlockFlowStart(drama, callback, map)
    }

    /**
     * 解锁流程结束回调
     */
    override fun unlockFlowEnd(drama: DJXDrama, errCode: IDJXDramaUnlockListener.UnlockErrorStatus?, map: Map<String, Any>?) {
        // No unlock state is changed here. errCode may be null and is passed on unchanged.
        debugLog("unlockFlowEnd: $drama", TAG)
        listener?.unlockFlowEnd(drama, errCode, map)
    }
}
