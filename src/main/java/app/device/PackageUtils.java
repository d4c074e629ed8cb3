/*
 * Looks up package info and installed status through the PackageManager and keeps each answer in a
 * static map. The application context replaces the given context first, so lookups from different
 * contexts of one app share entries. Each method holds its map's lock across the check and the
 * fill, so a key is looked up only once at a time.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public final class PackageUtils {

    public static final ConcurrentHashMap<String, Boolean> installedCache = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, PackageInfo> packageInfoCache = new ConcurrentHashMap<>();

    @Nullable
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo2(context, context.getPackageName(), 0);
        // An empty string, not null, is returned when the lookup failed.
        return info != null ? info.versionName : "";
    }

    @Nullable
    public static PackageInfo getPackageInfo2(Context context, String packageName, int flags) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) context = appContext;
        String key = flags + ":" + context.hashCode() + "@" + packageName;
        synchronized (PackageUtils.packageInfoCache) {
            if (!PackageUtils.packageInfoCache.containsKey(key)) {
                try {
                    // If the lookup throws, nothing is stored: this call returns null and the next
                    // call tries again.
                    PackageUtils.packageInfoCache.put(key, context.getPackageManager().getPackageInfo(packageName, flags));
                } catch (Throwable ignored) {
                }
            }
            return PackageUtils.packageInfoCache.get(key);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) context = appContext;
        String key = context.hashCode() + "@" + packageName;
        synchronized (PackageUtils.installedCache) {
            if (!PackageUtils.installedCache.containsKey(key)) {
                try {
                    PackageUtils.installedCache.put(key, context.getPackageManager().getPackageInfo(packageName, 0x00004000) != null);
                } catch (Throwable ignored) {
                    // A failure is cached as false, so later calls keep reporting false for that
                    // key for as long as the static map lives.
                    PackageUtils.installedCache.put(key, Boolean.FALSE);
                }
            }
            return Boolean.TRUE.equals(PackageUtils.installedCache.get(key));
        }
    }
}
