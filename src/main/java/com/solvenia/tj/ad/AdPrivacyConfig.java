/*
 * Mediation privacy settings for the ad SDK: OAID use is always refused, while the personal-ads
 * and programmatic-recommend flags keep the superclass defaults.
 */
package com.solvenia.tj.ad;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class AdPrivacyConfig extends MediationPrivacyConfig {
    @Override
    public final boolean isCanUseOaid() {
        return false;
    }

    @Override
    public final boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds();
    }

    @Override
    public final boolean isProgrammaticRecommend() {
        return super.isProgrammaticRecommend();
    }
}
