/*
 * Queries preload request info across a Bridge using codes 271044 to 271046, the same codes the t
 * handler answers with the ad type, ad slot and prime rit list.
 */
package com.bytedance.sdk.openadsdk.mediation.j.j;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

import valueset.ExecutorConfig;

public class nc {

    private Bridge d;

    public nc(Bridge bridge) {
        this.d = bridge == null ? ExecutorConfig.DEFAULT_BRIDGE : bridge;
    }

    public d_2 d() {
        // The reply is wrapped in d_2, which substitutes the default set for a null reply, so d()
        // never returns null.
        ValueSet retValue = d.call(271045, ExecutorConfig.withCapacity(0).build(), ValueSet.class);
        return new d_2(retValue);
    }

    public int j() {
        return d.call(271044, ExecutorConfig.withCapacity(0).build(), int.class);
    }

    public List<String> pl() {
        return d.call(271046, ExecutorConfig.withCapacity(0).build(), List.class);
    }

}
