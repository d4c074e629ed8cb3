// Stand-in for NetEase quick login (com.netease.nis.quicklogin): every result of number prefetch and token fetch, each a no-op unless overridden.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginListener {
    public void onGetMobileNumberSuccess(String ydToken, String mobileNumber) {
    }

    public void onGetMobileNumberError(String ydToken, String message) {
    }

    public void onGetTokenSuccess(String ydToken, String accessCode) {
    }

    public void onGetTokenError(String ydToken, int code, String message) {
    }

    /** The user closed the login screen. */
    public void onCancelGetToken() {
    }
}
