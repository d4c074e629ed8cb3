/*
 * Abstract Bridge that turns incoming codes into three callbacks that subclasses implement. Code
 * 268013 reads an int at index 0 and a String at index 1 for d(int, String), 268014 calls d(), and
 * 268015 calls j(). l.d(pl) passes instances of this class to the other side.
 */
package com.bytedance.sdk.openadsdk.mediation.j.j;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import valueset.ExecutorConfig;

public abstract class pl implements Bridge {

    private ValueSet d;

    private ValueSet pl() {
        return ExecutorConfig.create().build();
    }

    @Override
    public <T> T call(int methodId, ValueSet params, Class<T> returnType) {
        switch (methodId) {
            case 268013:
                d(params.intValue(0), params.objectValue(1, String.class));
                break;
            case 268014:
                d();
                break;
            case 268015:
                j();
                break;
        }
        // Any other code is ignored, and call returns null whatever returnType asks for.
        return null;
    }

    @Override
    public ValueSet values() {
        if (d != null) return d;
        // Built on the first call and cached in d, so later calls return the same instance.
        return d = pl();
    }

    public abstract void d();

    public abstract void d(int eventType, String info);

    public abstract void j();

}
