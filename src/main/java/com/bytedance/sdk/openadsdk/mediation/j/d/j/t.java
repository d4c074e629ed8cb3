/*
 * Answers preload-request queries over the Bridge instead of forwarding events. d returns a value
 * taken from IMediationPreloadRequestInfo, and call casts that value to the caller's requested
 * type. Codes 271044, 271045 and 271046 yield the ad type, the ad slot and the prime rit list.
 * These are the same codes that the nc proxy in the j.j package sends.
 */
package com.bytedance.sdk.openadsdk.mediation.j.d.j;

import app.ad.report.AdEventDispatcher;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.function.Function;

import valueset.ExecutorConfig;

public class t implements Bridge, Function {

    private final IMediationPreloadRequestInfo d;

    public t(IMediationPreloadRequestInfo info) {
        this.d = info;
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
        // Unknown codes make d return null, so the caller receives null.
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
        // Builds the typed view through an ExecutorConfig instance rather than StringHelper as the
        // sibling adapters do; the reserved key read next is the same.
        ExecutorConfig executorConfig = new ExecutorConfig(args);
        ExecutorConfig.NamedThreadFactory namedThreadFactory = executorConfig.build();
        int eventCode = namedThreadFactory.intValue(-99999987, 0);
        switch (eventCode) {
            case 271044:
                // getAdType() is boxed to Integer so it can travel back through the Object return;
                // call then casts it unchecked to returnType.
                return Integer.class.cast(d.getAdType());
            case 271045:
                return d.getAdSlot();
            case 271046:
                return d.getPrimeRitList();
        }
        return null;
    }
}
