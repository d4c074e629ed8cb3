/*
 * Adapts a draw-ad token callback to the Bridge protocol so the other side can report token
 * results by numeric code. Both call and apply end in d(SparseArray): call first turns its
 * ValueSet into a SparseArray and records the method id in it, then d reads that id back to choose
 * the callback. Code 270029 delivers a token string and a wrapped ad object, and 270030 delivers
 * an error code and message. Every dispatch returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.j.d.j;

import app.ad.report.AdEventDispatcher;
import app.ad.report.StringHelper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.ww.d.d.ww;

import java.util.function.Function;

import valueset.ExecutorConfig;

public class d implements Bridge, Function {

    /**
     * Target of every event; when it is null, call and d both return null before any argument is
     * read.
     */
    private final IMediationDrawAdTokenCallback d;

    public d(IMediationDrawAdTokenCallback callback) {
        this.d = callback;
    }

    @Override
    public Object apply(Object args) {
        return d((SparseArray) args);
    }

    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> returnType) {
        if (d == null) return null;
        // A null ValueSet becomes an empty SparseArray so the method id can still be recorded and
        // dispatched with no arguments.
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

    /**
     * Reads the code stored under -99999987 (0 when absent, which matches no case) and maps
     * indexes 0 and 1 to the callback's parameters; unknown codes are ignored.
     */
    public Object d(SparseArray<Object> args) {
        if (d == null) return null;
        ExecutorConfig.NamedThreadFactory namedThreadFactory = StringHelper.toValueSet(args);
        int eventCode = namedThreadFactory.intValue(-99999987, 0);
        switch (eventCode) {
            case 270029:
                String adm = namedThreadFactory.stringValue(0, null);
                Object rawAd = namedThreadFactory.objectValue(1, Object.class);
                // The raw object at index 1 is passed through ww.d and wrapped before it reaches
                // the callback.
                com.bytedance.sdk.openadsdk.mediation.j.d.d.d adNative = new com.bytedance.sdk.openadsdk.mediation.j.d.d.d(ww.d(rawAd));
                d.onAdTokenLoaded(adm, adNative);
                break;
            case 270030:
                int code = namedThreadFactory.intValue(0, 0);
                String message = namedThreadFactory.stringValue(1, null);
                d.onAdTokenLoadedFail(code, message);
                break;
        }
        return null;
    }
}
