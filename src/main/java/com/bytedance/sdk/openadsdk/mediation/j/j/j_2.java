/*
 * Client-side proxy that turns each method into one Bridge call with a fixed code and an empty
 * argument set. It returns whatever the remote side sends back, cast to the declared type.
 * d_2.dy() creates it from the Bridge stored in slot values. g and r receive a Bridge and wrap it,
 * returning null when none comes back. The only state is the bridge, so calls need no order.
 */
package com.bytedance.sdk.openadsdk.mediation.j.j;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.d.j.d.j;

import java.util.Map;

import valueset.ExecutorConfig;

public class j_2 {

    private final Bridge d;


    public j_2(Bridge jsBridge) {
        // A null bridge is swapped for ExecutorConfig.DEFAULT_BRIDGE, so no method dereferences
        // null here; what they return then depends on that default.
        this.d = jsBridge == null ? ExecutorConfig.DEFAULT_BRIDGE : jsBridge;
    }

    public boolean d() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        // Each method builds a fresh zero-capacity set, so the 2660xx or 2661xx code is the only
        // input sent.
        return d.call(266001, json.build(), boolean.class);
    }

    public j g() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        Bridge bridge = d.call(266101, json.build(), Bridge.class);
        return bridge != null ? new j(bridge) : null;
    }

    public float iy() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266010, json.build(), float.class);
    }

    public boolean j() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266002, json.build(), boolean.class);
    }

    public Map<String, Object> l() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        // The Map comes back raw and is assigned unchecked to Map<String, Object>; its entries are
        // not checked here.
        return d.call(266006, json.build(), Map.class);
    }

    public String m() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266008, json.build(), String.class);
    }

    public boolean nc() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266005, json.build(), boolean.class);
    }

    public boolean oh() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266009, json.build(), boolean.class);
    }

    public boolean pl() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266003, json.build(), boolean.class);
    }

    public float q() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266011, json.build(), float.class);
    }

    public int qf() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266104, json.build(), int.class);
    }

    public String qp() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266103, json.build(), String.class);
    }

    public com.bytedance.sdk.openadsdk.mediation.ad.d.j.d.pl r() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        Bridge bridge = d.call(266102, json.build(), Bridge.class);
        return bridge != null ? new com.bytedance.sdk.openadsdk.mediation.ad.d.j.d.pl(bridge) : null;
    }

    public float t() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266004, json.build(), float.class);
    }

    public boolean wc() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        return d.call(266007, json.build(), boolean.class);
    }
}
