/*
 * Reports whether the device runs MIUI by looking up the ro.miui.ui.version.name system property.
 * The answer is cached in a static Boolean, and later calls return it without looking again.
 */
package ui.draw;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public final class MiuiDetector {
    public static final Properties buildProps;
    public static Boolean miuiCache;

    static {
        buildProps = new Properties();
    }

    // Older releases read build.prop directly, newer ones query SystemProperties via reflection
    public static boolean isMiui() {
        // Null means not yet checked; after the first call the value is never null.
        if (miuiCache != null) {
            return miuiCache;
        }
        // Before API 26 the key only has to exist in build.prop, even with an empty value; from
        // API 26 on, the returned value must also be non-empty.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProps.load(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            miuiCache = Boolean.valueOf(buildProps.containsKey("ro.miui.ui.version.name"));
            return miuiCache.booleanValue();
        }
        try {
            miuiCache = Boolean.valueOf(!TextUtils.isEmpty((String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class}).invoke(null, new Object[]{"ro.miui.ui.version.name"})));
        } catch (Exception e8) {
            // Any reflection failure also caches false.
            miuiCache = Boolean.valueOf(false);
        }
        return miuiCache.booleanValue();
    }

}
