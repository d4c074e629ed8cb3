/*
 * Routes interstitial and full-screen ad events arriving over the Bridge to an
 * IMediationInterstitialFullAdListener. Both call and apply go through d, which reads the code
 * that call recorded under a reserved key. Each code from 131101 to 131110 maps to one listener
 * method. Only 131106 and 131110 read further arguments. values() returns the field d, which the
 * constructor sets to the shared default set and which nothing shown reassigns.
 */
package com.bytedance.sdk.openadsdk.mediation.j.d.j;

import app.ad.report.AdEventDispatcher;
import app.ad.report.StringHelper;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

import java.util.function.Function;

import valueset.ExecutorConfig;

public class j implements Bridge, Function {

    private final IMediationInterstitialFullAdListener j;
    /**
     * Returned as-is by values(); set once in the constructor.
     */
    private ValueSet d;

    public j(IMediationInterstitialFullAdListener listener) {
        this.j = listener;
        this.d = ExecutorConfig.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object args) {
        return d((SparseArray) args);
    }

    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> returnType) {
        if (j == null) return null;
        SparseArray<Object> sa = args != null ? args.sparseArray() : new SparseArray<Object>();
        // record the method id and the expected return type under reserved keys
        AdEventDispatcher.putCallInfo(methodId, sa, -99999987, -99999985, returnType);
        Object result = d(sa);
        if (result != null) return (T) result;
        return null;
    }

    @Override
    public ValueSet values() {
        return d;
    }

    /**
     * The code defaults to 0 when the reserved key is missing, so such a call falls through every
     * case. Events without arguments use nothing from the array beyond the code.
     */
    public Object d(SparseArray<Object> args) {
        if (j == null) return null;
        ExecutorConfig.NamedThreadFactory namedThreadFactory = StringHelper.toValueSet(args);
        int eventCode = namedThreadFactory.intValue(-99999987, 0);
        switch (eventCode) {
            case 131101:
                j.onAdShow();
                break;
            case 131102:
                j.onAdVideoBarClick();
                break;
            case 131103:
                j.onAdClose();
                break;
            case 131104:
                j.onVideoComplete();
                break;
            case 131105:
                j.onSkippedVideo();
                break;
            case 131106:
                // For a show failure, index 0 is the error code (0 if absent) and index 1 is the
                // message (null if absent).
                int code = namedThreadFactory.intValue(0, 0);
                String message = namedThreadFactory.stringValue(1, null);
                j.onInterstitialFullShowFail(code, message);
                break;
            case 131107:
                j.onVideoError();
                break;
            case 131108:
                j.onAdOpened();
                break;
            case 131109:
                j.onAdLeftApplication();
                break;
            case 131110:
                // Reward data is read as a Bundle from index 0 and handed to the listener
                // unchanged.
                Bundle bundle = namedThreadFactory.objectValue(0, Bundle.class);
                j.onRewardVerify(bundle);
                break;
        }
        return null;
    }
}
