// Stand-in for NetEase quick login (com.netease.nis.quicklogin): asked when the login button is pressed without the privacy check.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    /** True when the host handled it; false lets the screen show its own privacy dialog. */
    boolean onDisagreePrivacy(TextView privacyText, Button loginButton);
}
