/*
 * Writes one debug line under the LogUtil tag; a null message is logged as "null".
 */
package app.log;

import android.util.Log;

public final class LogUtil {

    public static void log(String msg) {
        Log.d("LogUtil", String.valueOf(msg));
    }
}
