/*
 * Receives the ad SDK's init result and records it in AdStatus.initSuccess before posting the
 * adLoad event. The event is posted on both success and failure, so subscribers must read the flag
 * to learn which happened.
 */
package com.solvenia.tj.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkInitCallback implements TTAdSdk.Callback {
    @Override
    public final void fail(int code, String message) {
        AdStatus.initSuccess = false;
        AdStatus.notifyAdLoad();
        Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + message);
    }

    @Override
    public final void success() {
        AdStatus.initSuccess = true;
        Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isSdkReady());
        AdStatus.notifyAdLoad();
    }
}
