// Stand-in for NetEase quick login (com.netease.nis.quicklogin): the result of a one-click login (the token fetch).
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener extends QuickLoginListener {
    @Override
    public abstract void onGetTokenSuccess(String ydToken, String accessCode);

    @Override
    public abstract void onGetTokenError(String ydToken, int code, String message);
}
