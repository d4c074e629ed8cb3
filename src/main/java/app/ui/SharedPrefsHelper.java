/*
 * Stores and reads long and string values in one private preferences file, yd_share_data, which
 * all three methods share. Writes use apply, so they are committed asynchronously.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsHelper {

    public static void putLong(Context context, String string, long dataTime) {
        SharedPreferences shared = context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE);
        shared.edit()
                .putLong(string, dataTime)
                .apply();
    }

    public static void putString(Context context, String string, String dataTime) {
        SharedPreferences shared = context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE);
        shared.edit()
                .putString(string, dataTime)
                .apply();
    }

    public static String getString(Context context, String id) {
        SharedPreferences shared = context.getSharedPreferences("yd_share_data", Context.MODE_PRIVATE);
        // A missing key reads as an empty string.
        return shared.getString(id, "");

    }
}
