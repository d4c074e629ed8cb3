// Stand-in for NetEase quick login (com.netease.nis.quicklogin): hands the settings, the listener and the number to the login screen, and the screen's controls back.
package com.netease.nis.quicklogin.utils;

import android.view.View;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.CustomViewListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class LoginUiHelper {
    public interface LoginUiCallback {
        boolean isPrivacyChecked();

        void setPrivacyChecked(boolean checked);

        /** type: 0 body, 1 navigation bar, else the root. */
        void removeCustomView(int type, View view);

        void close();
    }

    /** A view the host adds to the login screen; position: 0 body, 1 navigation bar, 2 root. */
    public static class CustomViewHolder {
        public View view;
        public int position;
        public CustomViewListener listener;
    }

    private static final LoginUiHelper INSTANCE = new LoginUiHelper();

    public UnifyUiConfig unifyUiConfig;
    public QuickLoginTokenListener tokenListener;
    public String phoneNumber;
    public LoginUiCallback loginUiCallback;

    public static LoginUiHelper getInstance() {
        return INSTANCE;
    }
}
