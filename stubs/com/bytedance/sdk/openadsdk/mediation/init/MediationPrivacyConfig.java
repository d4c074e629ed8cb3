// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): default privacy answers for the mediation layer.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public boolean isCanUseOaid() {
        return true;
    }

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }
}
