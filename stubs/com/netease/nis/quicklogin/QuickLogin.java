// Stand-in for NetEase quick login (com.netease.nis.quicklogin): one-click login through the carrier. This host has no carrier network: prefetch fails, and the login screen opens but its carrier login reports onGetTokenError; no token is ever granted.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.content.Intent;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class QuickLogin {
    private static QuickLogin instance;

    private Context context;
    private String businessId;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        LoginUiHelper.getInstance().unifyUiConfig = config;
    }

    /** Always onGetMobileNumberError: no carrier answers here. */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError("", context == null ? "init was not called" : "no carrier network");
    }

    /** Opens CmccLoginActivity on the layout "yd_quick_login"; its login button ends in onGetTokenError. */
    public void onePass(QuickLoginTokenListener listener) {
        if (context == null) {
            listener.onGetTokenError("", -1, "init was not called");
            return;
        }
        LoginUiHelper helper = LoginUiHelper.getInstance();
        helper.tokenListener = listener;
        helper.phoneNumber = null;
        GenLoginAuthActivity.authLayoutResId =
                context.getResources().getIdentifier("yd_quick_login", "layout", context.getPackageName());
        GenLoginAuthActivity.tokenListener = (requestCode, result) ->
                listener.onGetTokenError("", result.optInt("resultCode", -1), result.optString("desc"));
        context.startActivity(new Intent().setClassName(context, "com.netease.nis.quicklogin.ui.CmccLoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Closes the login screen if one is open. */
    public void quitActivity() {
        LoginUiHelper.LoginUiCallback callback = LoginUiHelper.getInstance().loginUiCallback;
        if (callback != null) {
            callback.close();
        }
    }
}
