/*
 * Keeps this app's push registration state in an AppState and mirrors it to the "mipush" shared
 * preferences. The lazily created singleton loads every field from those preferences on
 * construction. Each setter updates the field and commits the matching key, so memory and storage
 * stay in step. AppState.checkCredentials decides whether the stored registration still matches an
 * app id, a token and the current device.
 */
package app.crash2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import push.stats.DeviceState;
import push.stats.PackageInfoUtil;

import logging.Logger2;

public final class PushSettings {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object; the first
     * caller's context is the one kept.
     */
    public static volatile PushSettings instance;
    public AppState state;
    /**
     * Keyed by package name; RegisterCommands.register adds entries after a successful
     * registration.
     */
    public HashMap appStates;
    public String region;
    public final Context context;

    public PushSettings(Context context) {
        this.context = context;
        this.state = new AppState(context);
        this.appStates = new HashMap();
        // Missing keys fall back to null for strings, and to true, false and 1 for valid, paused
        // and envType, the same defaults as AppState's constructor.
        SharedPreferences database = getPrefs(this.context);
        this.state.appId = database.getString("appId", null);
        this.state.appToken = database.getString("appToken", null);
        this.state.regId = database.getString("regId", null);
        this.state.regSec = database.getString("regSec", null);
        this.state.devId = database.getString("devId", null);
        if (!TextUtils.isEmpty(this.state.devId)) {
            String devId = this.state.devId;
            String cachedDeviceId = DeviceState.cachedDeviceId;
            // A stored id starting with one of the alternative prefixes is replaced by the current device id
            boolean alternative = false;
            if (!TextUtils.isEmpty(devId)) {
                for (int i = 0; i < DeviceState.alternativeIdPrefixes.length; i++) {
                    if (devId.startsWith(DeviceState.alternativeIdPrefixes[i])) {
                        alternative = true;
                        break;
                    }
                }
            }
            if (alternative) {
                this.state.devId = DeviceState.getDeviceId(this.context);
                // Committed at once, so the replaced id persists even if no other setter writes
                // later.
                database.edit().putString("devId", this.state.devId).commit();
            }
        }
        this.state.vName = database.getString("vName", null);
        this.state.valid = database.getBoolean("valid", true);
        this.state.paused = database.getBoolean("paused", false);
        this.state.envType = database.getInt("envType", 1);
        this.state.regResource = database.getString("regResource", null);
        database.getString("appRegion", null);
    }

    /**
     * Mode 0 is private mode; RegisterCommands writes its per-package JSON into this same file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("mipush", 0);
    }

    public static PushSettings getInstance(Context context) {
        if (null == instance) {
            synchronized (PushSettings.class) {
                if (null == instance) {
                    instance = new PushSettings(context);
                }
            }
        }
        return instance;
    }

    /**
     * Passes the stored appId and appToken as the expected values, so those two comparisons always
     * match. The result therefore rests on regId, regSec and the device check.
     */
    public final boolean isInitialized() {
        return this.state.checkCredentials(this.state.appId, this.state.appToken);
    }

    /**
     * clear() removes every key in the file, including the "hybrid_app_info_" entries written by
     * RegisterCommands. Here valid becomes false, whereas a fresh AppState starts with true.
     */
    public final void clearRegistration() {
        AppState state = this.state;
        getPrefs(state.context).edit().clear().commit();
        state.appId = null;
        state.appToken = null;
        state.regId = null;
        state.regSec = null;
        state.devId = null;
        state.vName = null;
        state.valid = false;
        state.paused = false;
        state.envType = 1;
    }

    public final void setVersionName(String versionName) {
        AppState state = this.state;
        SharedPreferences.Editor edit = getPrefs(this.context).edit();
        edit.putString("vName", versionName);
        edit.commit();
        state.vName = versionName;
    }

    public final void setPaused(boolean paused) {
        AppState state = this.state;
        state.paused = paused;
        getPrefs(this.context).edit().putBoolean("paused", paused).commit();
    }

    /**
     * Writes all three keys in one commit and leaves regId and regSec untouched; saveRegistration
     * supplies those.
     */
    public final void saveAppCredentials(String appId, String appToken, String regResource) {
        AppState state = this.state;
        state.appId = appId;
        state.appToken = appToken;
        state.regResource = regResource;
        getPrefs(state.context).edit().putString("appId", state.appId).putString("appToken", appToken).putString("regResource", regResource).commit();
    }

    /**
     * Captures the current device id and app version name and marks the state valid. The region is
     * only persisted under "appRegion" and is not kept in memory.
     */
    public final void saveRegistration(String regId, String regSec, String region) {
        AppState state = this.state;
        state.regId = regId;
        state.regSec = regSec;
        state.devId = DeviceState.getDeviceId(state.context);
        state.vName = PackageInfoUtil.getVersionName(state.context, state.context.getPackageName());
        state.valid = true;
        getPrefs(state.context).edit().putString("regId", state.regId).putString("regSec", state.regSec).putString("devId", state.devId).putString("vName", PackageInfoUtil.getVersionName(state.context, state.context.getPackageName())).putBoolean("valid", state.valid).putString("appRegion", region).commit();
    }

    /**
     * Same test as isInitialized, but logs a warning when it fails.
     */
    public final boolean checkInitialized() {
        if (this.state.checkCredentials(this.state.appId, this.state.appToken)) {
            return true;
        }
        Logger2.logWarning("Don't send message before initialization succeeded!");
        return false;
    }

    /**
     * Unlike checkCredentials, this only checks that the four strings are non-empty and ignores
     * the device.
     */
    public final boolean hasAllCredentials() {
        return !TextUtils.isEmpty(this.state.appId) && !TextUtils.isEmpty(this.state.appToken) && !TextUtils.isEmpty(this.state.regId) && !TextUtils.isEmpty(this.state.regSec);
    }

    /**
     * One app's registration record. PushSettings owns one for this app, and RegisterCommands
     * keeps others per package.
     */
    public static final class AppState {
        public boolean valid;
        public boolean paused;
        public String appId;
        public String appToken;
        public String regId;
        public String regSec;
        public String devId;
        public String vName;
        public String regResource;
        public int envType;
        public final Context context;

        public AppState(Context context) {
            this.valid = true;
            this.paused = false;
            this.envType = 1;
            this.context = context;
        }

        public final boolean checkCredentials(String expectedAppId, String expectedAppToken) {
            boolean sameAppId = TextUtils.equals(this.appId, expectedAppId);
            boolean sameAppToken = TextUtils.equals(this.appToken, expectedAppToken);
            boolean hasRegId = !TextUtils.isEmpty(this.regId);
            boolean hasRegSec = !TextUtils.isEmpty(this.regSec);
            // The device check passes when the serial is empty, or when devId equals either the
            // current device id or the OAID. For example, a devId matching only the OAID still
            // passes.
            boolean sameDevice = TextUtils.isEmpty(DeviceState.getSerial(this.context)) || TextUtils.equals(this.devId, DeviceState.getDeviceId(this.context)) || TextUtils.equals(this.devId, DeviceState.getOaid(this.context));
            if (sameAppId && sameAppToken && hasRegId && hasRegSec && sameDevice) {
                return true;
            }
            // On failure, the five checks are logged as booleans in a fixed order so the failing
            // one can be seen.
            Object[] objArr = new Object[5];
            objArr[0] = Boolean.valueOf(sameAppId);
            objArr[1] = Boolean.valueOf(sameAppToken);
            objArr[2] = Boolean.valueOf(hasRegId);
            objArr[3] = Boolean.valueOf(hasRegSec);
            objArr[4] = Boolean.valueOf(sameDevice);
            Logger2.logInfo(String.format("register invalid, aid=%s;atn=%s;rid=%s;rse=%s;did=%s", objArr));
            return false;
        }
    }
}
