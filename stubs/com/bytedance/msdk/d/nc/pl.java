// Stand-in for GroMore's (com.bytedance.msdk) internal logger d.nc.pl, which app.helper.ToolHelper
// logs through: writes to android.util.Log.
package com.bytedance.msdk.d.nc;

import android.util.Log;

public class pl {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
