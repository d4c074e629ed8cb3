// Stand-in for the drama SDK (com.bytedance.sdk.djx): builds the widgets the host embeds.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public interface IDJXWidgetFactory {
    /** The drama feed ("draw") widget; null when the SDK has not started. */
    IDJXWidget createDraw(DJXWidgetDrawParams params);
}
