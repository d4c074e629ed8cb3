// Stand-in for the drama SDK (com.bytedance.sdk.djx): callbacks of the drama home widget.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
    }
}
