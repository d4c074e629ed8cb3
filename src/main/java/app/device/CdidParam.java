/*
 * Adds the cdid value, obtained from CdidCache with the config's SharedPreferences, to a JSON
 * object and reports whether it was added.
 */
package app.device;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import app.logger.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidParam extends HeaderProvider {
    public final AppConfig config;

    @Override
    public final boolean addFields(JSONObject result) throws JSONException {
        SharedPreferences prefs = this.config.prefs;

        // elapsedRealtime is monotonic, so wall-clock changes do not skew the logged read time.
        long timeStamp = SystemClock.elapsedRealtime();
        String cdid = (String) CdidCache.INSTANCE.read(prefs);
        long duration = SystemClock.elapsedRealtime() - timeStamp;

        AppLogger.getInstance().log(1, "getCdid takes " + duration + " ms");

        // A null or empty cdid adds nothing and returns false.
        if (!TextUtils.isEmpty(cdid)) {
            result.put("cdid", cdid);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getName() {
        return "Cdid";
    }

    public CdidParam(AppConfig config) {
        super(true, false);
        this.config = config;
    }
}
