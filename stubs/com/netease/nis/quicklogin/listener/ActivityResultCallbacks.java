// Stand-in for NetEase quick login (com.netease.nis.quicklogin): activity results of the login screen, handed to the host.
package com.netease.nis.quicklogin.listener;

import android.content.Intent;

public interface ActivityResultCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
