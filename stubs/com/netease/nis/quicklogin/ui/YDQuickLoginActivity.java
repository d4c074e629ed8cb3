// Stand-in for NetEase quick login (com.netease.nis.quicklogin): the one-click login screen of the other carriers; shows the layout "yd_quick_login" with the settings from LoginUiHelper.
package com.netease.nis.quicklogin.ui;

import android.app.Activity;
import android.os.Bundle;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class YDQuickLoginActivity extends Activity {
    public UnifyUiConfig unifyUiConfig;
    public QuickLoginTokenListener tokenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unifyUiConfig = LoginUiHelper.getInstance().unifyUiConfig;
        tokenListener = LoginUiHelper.getInstance().tokenListener;
        int layout = getResources().getIdentifier("yd_quick_login", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        }
    }

    /** Hands a click to the settings' ClickEventListener. */
    public static void notifyClickEvent(YDQuickLoginActivity activity, int clickType, int code) {
        if (activity.unifyUiConfig != null && activity.unifyUiConfig.getClickEventListener() != null) {
            activity.unifyUiConfig.getClickEventListener().onClick(clickType, code);
        }
    }
}
