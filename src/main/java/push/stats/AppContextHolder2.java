package push.stats;

import android.content.Context;
import android.text.TextUtils;

/**
 * The stats parts' static view of the system: the application context, system properties and the
 * MIUI release channel (0 unknown, 1 alpha, 2 development, 3 stable).
 */
public final class AppContextHolder2 {
    public static Context context;

    private AppContextHolder2() {
    }

    /** The system property's value, or null when it is unset or unreadable. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String value = (String) properties.getMethod("get", String.class, String.class).invoke(null, key, "");
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Loads a class through the context's class loader when one is given, else the system's. */
    public static Class<?> loadClass(Context context, String name) throws ClassNotFoundException {
        ClassLoader loader = context != null ? context.getClassLoader() : AppContextHolder2.class.getClassLoader();
        return Class.forName(name, true, loader);
    }

    /** Like loadClass, but null when the class is not there. */
    public static Class<?> findClass(Context context, String name) {
        try {
            return loadClass(context, name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** MIUI's channel from its build flags; 0 when not on MIUI. */
    public static int getChannel() {
        String version = getSystemProperty("ro.build.version.incremental");
        if (!DeviceChecker.isMiui() || version == null) {
            return 0;
        }
        if (version.toLowerCase().contains("alpha")) {
            return 1;
        }
        if (version.matches("\\d+\\.\\d+\\.\\d+(-internal)?")) {
            return 2;
        }
        return 3;
    }
}
