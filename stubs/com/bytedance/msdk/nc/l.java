// Stand-in for GroMore (com.bytedance.msdk) internal event reporter nc.l: the ad SDK and its report
// server are not rebuilt, so a report goes nowhere.
package com.bytedance.msdk.nc;

import com.bytedance.msdk.api.d.j;
import com.bytedance.msdk.core.iy.g;
import com.bytedance.msdk.j.nc;

import java.util.HashMap;

public class l {

    public static void d(t ad, j adParam, g reportParam, nc listener, HashMap<String, Object> extra) {
    }
}
