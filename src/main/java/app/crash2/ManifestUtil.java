package app.crash2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Checks that the app's manifest holds what push needs; each check throws IllegalStateException
 * naming what is missing.
 */
public final class ManifestUtil {
    static final String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};
    static final String SERVICE = "com.xiaomi.mipush.sdk.PushMessageHandler";

    private ManifestUtil() {
    }

    /** The running app must hold the network permissions. */
    public static void check(Context context) {
        for (String permission : PERMISSIONS) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                throw new IllegalStateException(permission + " is not granted");
            }
        }
    }

    /** The manifest must request the network permissions. */
    public static void checkPackage(Context context, PackageInfo info) {
        for (String permission : PERMISSIONS) {
            boolean found = false;
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    found |= permission.equals(requested);
                }
            }
            if (!found) {
                throw new IllegalStateException(permission + " is not declared in " + context.getPackageName());
            }
        }
    }

    /** The manifest must declare the push message service, enabled. */
    public static void checkPackageComponents(Context context, PackageInfo info) {
        if (info.services != null) {
            for (ServiceInfo service : info.services) {
                if (SERVICE.equals(service.name)) {
                    if (!service.enabled) {
                        throw new IllegalStateException(SERVICE + " is disabled");
                    }
                    return;
                }
            }
        }
        throw new IllegalStateException(SERVICE + " is not declared in " + context.getPackageName());
    }
}
