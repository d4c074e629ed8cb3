/*
 * Passes each settings notification to the engine adapter, with state first and key second.
 */
package com.ss.ttvideoengine;

import com.bytedance.vodsetting.SettingsListener;

public final class EngineSettingsListener implements SettingsListener {

    @Override
    public final void onNotify(String key, int state) {
        EngineAdapter.onSettingsNotify(state, key);
    }
}
