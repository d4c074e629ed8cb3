/*
 * Sends two commands over a Bridge, or over DEFAULT_BRIDGE when given null. d() sends 270032 with
 * no arguments, and d(pl) sends 270033 with a pl handler at index 0. That handler's call method
 * dispatches codes 268013 to 268015.
 */
package com.bytedance.sdk.openadsdk.mediation.j.j;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ExecutorConfig;

public class l {

    private final Bridge d;

    public l(Bridge bridge) {
        this.d = bridge == null ? ExecutorConfig.DEFAULT_BRIDGE : bridge;
    }

    public void d() {
        ExecutorConfig json = ExecutorConfig.withCapacity(0);
        d.call(270032, json.build(), Void.class);
    }

    public void d(pl ed) {
        ExecutorConfig json = ExecutorConfig.withCapacity(1);
        json.putObject(0, ed);
        d.call(270033, json.build(), Void.class);
    }

}
