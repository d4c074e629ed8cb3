/*
 * Supplies the ad SDK's privacy controller. Each override either returns a fixed answer or defers
 * to the superclass default. The fixed answers refuse Android ID, location and phone state and
 * give an empty OAID. The mediation privacy settings come from AdPrivacyConfig.
 */
package com.solvenia.tj.ad;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public final class AdCustomController extends TTCustomController {
    /**
     * Holds the same map reference that was handed to the constructor, not a copy, and
     * userPrivacyConfig() returns it unchanged, so later edits to that map show through.
     */
    public final Map userPrivacyConfig;

    public AdCustomController(HashMap hashMap) {
        this.userPrivacyConfig = hashMap;
    }

    @Override
    public final boolean alist() {
        return false;
    }

    @Override
    public final String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    public final String getDevOaid() {
        return "";
    }

    @Override
    public final String getMacAddress() {
        return super.getMacAddress();
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A new AdPrivacyConfig is built on every call.
        return new AdPrivacyConfig();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return super.isCanUsePermissionRecordAudio();
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public final Map<String, Object> userPrivacyConfig() {
        return this.userPrivacyConfig;
    }
}
