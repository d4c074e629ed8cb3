// Stand-in for NetEase quick login (com.netease.nis.quicklogin): clicks on the login screen (viewType: 1 privacy text, 2 check box, 3 back, 4 login button).
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {
    void onClick(int viewType, int code);
}
