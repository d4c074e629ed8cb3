/*
 * Adapts a native-ad token callback to the Bridge protocol, mirroring the draw-ad adapter in this
 * package but with its own codes. call converts its ValueSet to a SparseArray, records the method
 * id, and hands the array to d. d then calls onAdTokenLoaded or onAdTokenLoadedFail. A null
 * callback makes both entry points return null at once, and every dispatch returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.j.d.j;

import app.ad.report.AdEventDispatcher;
import app.ad.report.StringHelper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.ww.d.d.ww;

import java.util.function.Function;

import valueset.ExecutorConfig;

public class pl implements Bridge, Function {

    private final IMediationNativeAdTokenCallback d;

    public pl(IMediationNativeAdTokenCallback callback) {
        this.d = callback;
    }

    @Override
    public Object apply(Object args) {
        return d((SparseArray) args);
    }

    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> returnType) {
        if (d == null) return null;
        SparseArray<Object> sa = args != null ? args.sparseArray() : new SparseArray<Object>();
        // record the method id and the expected return type under reserved keys
        AdEventDispatcher.putCallInfo(methodId, sa, -99999987, -99999985, returnType);
        Object result = d(sa);
        if (result != null) return (T) result;
        return null;
    }

    @Override
    public ValueSet values() {
        return ExecutorConfig.DEFAULT_VALUES;
    }

    public Object d(SparseArray<Object> args) {
        if (d == null) return null;
        ExecutorConfig.NamedThreadFactory namedThreadFactory = StringHelper.toValueSet(args);
        // Example: call(270027, set with 0 mapped to 3 and 1 mapped to "msg") records 270027, this
        // read returns it, and the callback receives onAdTokenLoadedFail(3, "msg").
        int eventCode = namedThreadFactory.intValue(-99999987, 0);
        switch (eventCode) {
            case 270026:
                String adm = namedThreadFactory.stringValue(0, null);
                Object rawAd = namedThreadFactory.objectValue(1, Object.class);
                // The object at index 1 is passed through ww.d and wrapped before it reaches the
                // callback; the token string comes from index 0.
                com.bytedance.sdk.openadsdk.mediation.j.d.d.pl adNative = new com.bytedance.sdk.openadsdk.mediation.j.d.d.pl(ww.d(rawAd));
                d.onAdTokenLoaded(adm, adNative);
                break;
            case 270027:
                int code = namedThreadFactory.intValue(0, 0);
                String message = namedThreadFactory.stringValue(1, null);
                d.onAdTokenLoadedFail(code, message);
                break;
        }
        return null;
    }
}
