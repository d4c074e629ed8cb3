// Stand-in for the drama SDK (com.bytedance.sdk.djx): parameters of a drama page; the host uses its entry sources.
package com.bytedance.sdk.djx.params;

public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
