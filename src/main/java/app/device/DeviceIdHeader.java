/*
 * Copies server-issued ids saved in the config's shared preferences into an outgoing header
 * object, registered under the key ServerId. device_id, bd_did, install_id and the ssid read under
 * the config's own ssid key go in through DeviceContext.putSafe, followed by register_time.
 */
package app.device;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdHeader
        extends HeaderProvider {

    public final AppConfig appConfig;

    public DeviceIdHeader(AppConfig config) {
        appConfig = config;
    }

    @Override
    public final boolean fillDeviceIds(JSONObject jsonObject) throws JSONException {
        SharedPreferences preferences = appConfig.preferences;
        String deviceId = preferences.getString("device_id", null);
        DeviceContext.putSafe(jsonObject, "device_id", deviceId);
        String bdDid = preferences.getString("bd_did", null);
        DeviceContext.putSafe(jsonObject, "bd_did", bdDid);
        String installId = preferences.getString("install_id", null);
        String ssid = preferences.getString(appConfig.getSsidKey(), null);
        DeviceContext.putSafe(jsonObject, "install_id", installId);
        DeviceContext.putSafe(jsonObject, "ssid", ssid);
        long j = 0L;
        long registerTime = preferences.getLong("register_time", 0L);
        // Keep the register time only while all server ids are valid, otherwise reset it
        if (StringUtils.Companion.isValidId(installId)
                && (StringUtils.Companion.isValidId(deviceId) || StringUtils.Companion.isValidId(bdDid))
                && StringUtils.Companion.isValidId(ssid) || registerTime == 0L) {
            j = registerTime;
        } else {
            appConfig.preferences.edit().putLong("register_time", 0L).apply();
        }
        jsonObject.put("register_time", j);
        return true;
    }

    @Override
    public final String getKey() {
        return "ServerId";
    }
}
