// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): privacy answers for the mediation layer.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isCanUseOaid();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
