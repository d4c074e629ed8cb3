/*
 * Drama home listener that runs the base item-click handling, logs the clicked drama and its map,
 * then forwards the click to an optional wrapped listener.
 */
package com.solvenia.tj.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.common.frame.extension.debugLog

class DefaultDramaHomeListener(private val listener: IDJXDramaHomeListener? = null) :
    IDJXDramaHomeListener() {
    override fun onItemClick(drama: DJXDrama?, map: Map<String?, Any?>?) {
        super.onItemClick(drama, map)
        debugLog("onItemClick: $drama, $map", "DefaultDramaHomeListener")
        listener?.onItemClick(drama, map)
    }
}
