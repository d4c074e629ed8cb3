/*
 * Turns registration and unregistration results into command messages through PushMessageHelper.
 * On a registration result with error code 0, a package already in appStates gets its AppState
 * filled with the returned ids. That AppState is then put into the PushSettings map and persisted
 * as JSON under "hybrid_app_info_" plus the package name. Unregistration only forwards the error
 * code and reason.
 */
package app.crash2;

import app.ad.report.StringHelper;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.PushMessageHelper;

import java.util.ArrayList;
import java.util.HashMap;

import push.stats.DeviceState;
import push.stats.PackageInfoUtil;
import push.stats.XmPushActionRegistrationResult;
import push.stats.XmPushActionUnRegistrationResult;

import logging.Logger2;

import org.json.JSONObject;

public final class RegisterCommands {

    /**
     * Keyed by package name. register only reads this map, so an entry must already exist for a
     * result to be persisted.
     */
    public static final HashMap appStates = new HashMap();

    static {
        new HashMap();
    }

    public RegisterCommands() {
        
    }

    public static void register(Context context, XmPushActionRegistrationResult xmPushActionRegistrationResult) {
        String str = xmPushActionRegistrationResult.packageName;
        long errorCode = xmPushActionRegistrationResult.errorCode;
        ArrayList<String> list = null;
        // Only error code 0 updates stored state; any other code still produces the command
        // message below.
        if (errorCode == 0) {
            PushSettings.AppState appState = (PushSettings.AppState) RegisterCommands.appStates.get(str);
            if (null != appState) {
                String str2 = xmPushActionRegistrationResult.regId;
                String str3 = xmPushActionRegistrationResult.category;
                appState.regId = str2;
                // The result's category field is what gets stored as regSec.
                appState.regSec = str3;
                Context context2 = appState.context;
                appState.devId = DeviceState.getDeviceId(context2);
                appState.vName = PackageInfoUtil.getVersionName(context2, context2.getPackageName());
                appState.valid = true;
                PushSettings instance = PushSettings.getInstance(context);
                instance.appStates.put(str, appState);
                String json;
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("appId", appState.appId);
                    jSONObject.put("appToken", appState.appToken);
                    jSONObject.put("regId", appState.regId);
                    jSONObject.put("regSec", appState.regSec);
                    jSONObject.put("devId", appState.devId);
                    jSONObject.put("vName", appState.vName);
                    jSONObject.put("valid", appState.valid);
                    jSONObject.put("paused", appState.paused);
                    jSONObject.put("envType", appState.envType);
                    jSONObject.put("regResource", appState.regResource);
                    json = jSONObject.toString();
                } catch (Throwable th) {
                    Logger2.logException(th);
                    json = null;
                }
                String key = StringHelper.concat("hybrid_app_info_", str);
                PushSettings.getPrefs(instance.context).edit().putString(key, json).commit();
            }
        }
        // The regId goes out as a one-element list when non-empty, otherwise the list stays null.
        if (!TextUtils.isEmpty(xmPushActionRegistrationResult.regId)) {
            list = new ArrayList<>();
            list.add(xmPushActionRegistrationResult.regId);
        }
        PushMessageHelper.generateCommandMessage("register", list, xmPushActionRegistrationResult.errorCode, xmPushActionRegistrationResult.reason, null, null);
    }

    public static void unregister(XmPushActionUnRegistrationResult xmPushActionUnRegistrationResult) {
        PushMessageHelper.generateCommandMessage("unregister", null, xmPushActionUnRegistrationResult.errorCode, xmPushActionUnRegistrationResult.reason, null, null);
    }
}
