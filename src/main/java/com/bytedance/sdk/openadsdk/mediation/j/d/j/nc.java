/*
 * Forwards one event, a button click on an app dialog, from the Bridge to a
 * MediationAppDialogClickListener. call records the method id into the argument array, and d
 * compares that id with 270025. Any other code is dropped, and every call returns null. A null
 * listener short-circuits both call and d before any argument is read.
 */
package com.bytedance.sdk.openadsdk.mediation.j.d.j;

import app.ad.report.AdEventDispatcher;
import app.ad.report.StringHelper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;

import java.util.function.Function;

import valueset.ExecutorConfig;

public class nc implements Bridge, Function {

    private final MediationAppDialogClickListener d;

    public nc(MediationAppDialogClickListener listener) {
        this.d = listener;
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
        int eventCode = namedThreadFactory.intValue(-99999987, 0);
        // Only 270025 is handled. The clicked button's code is read from index 0 and defaults to 0
        // when missing, so a missing argument looks the same as button 0.
        if (eventCode == 270025) {
            int buttonCode = namedThreadFactory.intValue(0, 0);
            d.onButtonClick(buttonCode);
        }
        return null;
    }
}
