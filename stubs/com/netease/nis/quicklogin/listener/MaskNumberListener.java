// Stand-in for NetEase quick login (com.netease.nis.quicklogin): the masked number as the login screen shows it.
package com.netease.nis.quicklogin.listener;

import android.widget.TextView;

public interface MaskNumberListener {
    void onGetMaskNumber(TextView numberView, String maskNumber);
}
