// Stand-in for the drama SDK (com.bytedance.sdk.djx): callbacks of the ads the drama widget shows (the unlock reward video).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdRequest(Map<String, Object> map) {
    }

    public void onDJXAdRequestSuccess(Map<String, Object> map) {
    }

    public void onDJXAdRequestFail(int code, String message, Map<String, Object> map) {
    }

    public void onDJXAdShow(Map<String, Object> map) {
    }

    public void onDJXAdClose(Map<String, Object> map) {
    }
}
