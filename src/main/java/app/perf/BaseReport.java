/*
 * Base payload for performance and event reports. The constructor fixes a MIUI channel label,
 * callers fill the public fields, and toJson writes them all into one JSONObject. Subclasses
 * extend toJson, and toJsonString turns its result into text, giving an empty string when
 * serialization failed.
 */
package app.perf;

import android.os.Build;

import push.stats.AppContextHolder2;
import push.stats.DeviceChecker;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseReport {
    /**
     * Release name and incremental build joined by a dash, read from the platform build info for
     * each instance.
     */
    public final String OS = Build.VERSION.RELEASE + "-" + Build.VERSION.INCREMENTAL;
    public int production;
    public int reportType;
    public String clientInterfaceId;

    public final String OS_VERSION;
    public String pkgName;
    public String sdkVersion;

    public BaseReport() {
        int channel = AppContextHolder2.getChannel();
        String versionType = "";
        boolean miui = DeviceChecker.isMiui();
        // Only on MIUI with a positive channel: 1 gives alpha, 2 development, 3 or more stable;
        // otherwise the label stays empty.
        if (miui && channel > 0) {
            if (channel < 2) {
                versionType = "alpha";
            } else if (channel < 3) {
                versionType = "development";
            } else {
                versionType = "stable";
            }
        }
        this.OS_VERSION = versionType;

    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("production", production);
            json.put("reportType", reportType);
            // Android's JSONObject.put removes the key when the value is null, so unset string
            // fields are left out of the output.
            json.put("clientInterfaceId", clientInterfaceId);
            json.put("os", OS);
            json.put("miuiVersion", OS_VERSION);
            json.put("pkgName", pkgName);
            json.put("sdkVersion", sdkVersion);

        } catch (JSONException e) {
            Logger2.logException(e);
            // A null result tells subclasses and toJsonString that serialization failed.
            return null;
        }
        return json;
    }

    public String toJsonString() {
        JSONObject object = toJson();
        return object == null ? "" : object.toString();
    }
}
