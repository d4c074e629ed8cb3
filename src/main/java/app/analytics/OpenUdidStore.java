/*
 * Stores ids in the app's SharedPreferences on behalf of IdStore. The "device_id" key goes to a
 * preferences file whose name the caller chooses. Every other key, including the UDID, goes to the
 * "snssdk_openudid" file. Both files are opened in private mode (0).
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class OpenUdidStore extends IdStore
{
    public final SharedPreferences deviceIdPrefs;
    public final SharedPreferences openUdidPrefs;

    public OpenUdidStore(Context context, String deviceIdPrefsName)
    {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        this.openUdidPrefs = context.getSharedPreferences("snssdk_openudid", 0);
        this.deviceIdPrefs = context.getSharedPreferences(deviceIdPrefsName, 0);
    }

    public final void clearDeviceId()
    {
        // Only removes the value when it is present, then clears the chained store as well.
        SharedPreferences prefs = prefsFor("device_id");
        if ((prefs != null) && (prefs.contains("device_id"))) {
            prefsFor("device_id").edit().remove("device_id").apply();
        }
        if (this.next != null) {
            this.next.clearDeviceId();
        }
    }

    public final SharedPreferences prefsFor(String key)
    {
        if ("device_id".equals(key)) {
            return this.deviceIdPrefs;
        }
        return this.openUdidPrefs;
    }

    @Override
    public final void saveValue(String key, String b)
    {
        // Empty or null values are skipped, so saveValue can never erase a stored id; use
        // clearDeviceId for that.
        if (!TextUtils.isEmpty(b))
        {
            SharedPreferences.Editor editor = prefsFor(key).edit();
            editor.putString(key, b);
            // apply writes in the background, but later reads in this process already see the new
            // value.
            editor.apply();
        }
    }

    @Override
    public final String loadValue(String key)
    {
        // Returns null when the key was never saved.
        return prefsFor(key).getString(key, null);
    }
}
