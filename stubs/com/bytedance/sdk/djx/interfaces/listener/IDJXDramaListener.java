// Stand-in for the drama SDK (com.bytedance.sdk.djx): drama page callbacks, each a no-op unless overridden.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    /** A view to lay over the drama page; null adds none. */
    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }

    public void onDJXClose() {
    }

    public void onDJXPageChange(int page, Map<String, Object> map) {
    }

    public void onDJXRequestFail(int code, String message, Map<String, Object> map) {
    }

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDJXSeekTo(int dramaId, long position) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDramaGalleryClick(Map<String, Object> map) {
    }

    public void onDramaGalleryShow(Map<String, Object> map) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }

    public void onDurationChange(long current) {
    }

    public void onRewardDialogShow(Map<String, Object> map) {
    }

    /** action is "unlock_action_cancel" when the user declines an unlock. */
    public void onUnlockDialogAction(String action, Map<String, Object> map) {
    }
}
