/*
 * Caches package lookups from PackageManager in two static maps, each guarded by its own lock.
 * isPackageInstalled stores a true/false answer per context and package name. getCachedPackageInfo
 * stores the PackageInfo per flags, context and package name. getVersionCode and getVersionName
 * read the app's own package through getCachedPackageInfo with flags 0. Cached entries are never
 * removed, so a package installed or updated later in the process is not noticed.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class PackageInfoCache {

    public static final ConcurrentHashMap packageExistsCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap packageInfoCache = new ConcurrentHashMap();

    public static boolean isPackageInstalled(Context context, String targetPackageName) {
        // Using the application context lets the Activities and Services of one app share the same
        // keys; the given context is used when there is none.
        final Context appCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String cacheKey = appCtx.hashCode() + "@" + targetPackageName;
        // The lock makes check-then-put one step, so each key triggers at most one PackageManager
        // lookup.
        synchronized (packageExistsCache) {
            if (!packageExistsCache.containsKey(cacheKey)) {
                try {
                    // The answer is true only when getPackageInfo returns non-null; a thrown
                    // lookup stores false, which then stays for the life of the process.
                    packageExistsCache.put(cacheKey, appCtx.getPackageManager().getPackageInfo(targetPackageName, 16384) != null);
                } catch (Throwable t) {
                    // 安装包不存在,不处理
                    packageExistsCache.put(cacheKey, false);
                }
            }
            return Boolean.TRUE.equals(packageExistsCache.get(cacheKey));
        }
    }

    public static PackageInfo getCachedPackageInfo(Context context, int flags, String targetPackageName) {
        final Context appCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String cacheKey = flags + ":" + appCtx.hashCode() + "@" + targetPackageName; // 包含flags作为缓存键
        synchronized (packageInfoCache) {
            if (!packageInfoCache.containsKey(cacheKey)) {
                try {
                    // A failed lookup stores nothing, so a missing package is queried again on
                    // every call and null is returned.
                    PackageInfo info = appCtx.getPackageManager().getPackageInfo(targetPackageName, flags);
                    packageInfoCache.put(cacheKey, info);
                } catch (Throwable t) {
                    // 安装包不存在,不处理
                }
            }
            return (PackageInfo) packageInfoCache.get(cacheKey);
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getCachedPackageInfo(context, 0, context.getPackageName());
        // Falls back to 0 when the app's own info could not be read.
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getCachedPackageInfo(context, 0, context.getPackageName());
        // Falls back to an empty string, not null, when the info is missing.
        return info != null ? info.versionName : "";
    }
}
