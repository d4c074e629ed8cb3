// Stand-in for NetEase quick login (com.netease.nis.quicklogin): a click on a view the host added to the login screen.
package com.netease.nis.quicklogin.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface CustomViewListener {
    void onClick(Context context, Activity activity, View view);
}
