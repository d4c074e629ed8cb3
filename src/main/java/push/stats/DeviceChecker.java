package push.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * What the push and stats parts ask about the device: whether it runs MIUI, and whether it is a
 * low-end device.
 */
public final class DeviceChecker {
    private static Boolean miui;

    private DeviceChecker() {
    }

    /** True on a device whose system reports a MIUI version name. */
    public static synchronized boolean isMiui() {
        if (miui == null) {
            miui = !TextUtils.isEmpty(AppContextHolder2.getSystemProperty("ro.miui.ui.version.name"));
        }
        return miui;
    }

    /** True below Android 8 or, with a context known, on a device that reports low RAM. */
    public static boolean isLowEndDevice() {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        Context context = AppContextHolder2.context;
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
