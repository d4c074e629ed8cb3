// Stand-in for the China Mobile (CMCC) login SDK's auth manager. The sign-in service is not
// rebuilt: a result handed back is kept as the last one and grants nothing.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.SessionData;

import org.json.JSONObject;

public class AuthManager {

    private static AuthManager instance;

    public String lastResultCode;
    public String lastResultMessage;

    public static synchronized AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    public void callBackResult(String resultCode, String message, SessionData session, JSONObject extra) {
        lastResultCode = resultCode;
        lastResultMessage = message;
    }
}
