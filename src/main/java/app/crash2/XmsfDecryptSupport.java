/*
 * Stores in the "mipush_extra" preferences whether the installed com.xiaomi.xmsf versionCode is at
 * least 50002000. If the lookup fails, the version stays 0 and false is stored.
 */
package app.crash2;

import android.content.Context;
import android.content.SharedPreferences;

public final class XmsfDecryptSupport {
    public static void saveXmsfDecryptSupport(Context context) {
        int i = 0;
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        try {
            i = context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 0).versionCode;
        } catch (Exception e) {
        }
        edit.putBoolean("is_xmsf_sup_decrypt", i >= 50002000).apply();
    }
}
