// Stand-in for NetEase quick login (com.netease.nis.quicklogin): the result of prefetching the masked phone number.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginPreMobileListener extends QuickLoginListener {
    @Override
    public abstract void onGetMobileNumberSuccess(String ydToken, String mobileNumber);

    @Override
    public abstract void onGetMobileNumberError(String ydToken, String message);
}
