// Stand-in for GroMore (com.bytedance.msdk) internal response reporter nc.pl_2: the ad SDK and its
// report server are not rebuilt, so a report goes nowhere.
package com.bytedance.msdk.nc;

import android.content.Context;

import java.util.HashMap;

public class pl_2 {

    public static void d(Context context, t info, HashMap<String, Object> params) {
    }
}
