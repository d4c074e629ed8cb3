/*
 * Decides once per process whether this device takes part in performance-stats sampling, and
 * caches the answer in a static Boolean.
 */
package push.stats;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import logging.Logger2;

public final class SamplingSwitch {
    /**
     * A device is sampled only when its identifier ends in one of these five three-character
     * codes.
     */
    public static final List<String> samplingCodes =
            Arrays.asList("001", "002", "003", "004", "005");
    public static Boolean sampled = null;

    /*
     * The switch to control whether to do the sampling of the performance stats.
     */
    public static boolean isSampled(Context context) {
        // null means not yet decided; the check is not synchronized, so concurrent first calls may
        // each compute the answer.
        if (sampled == null) {
            try {
                if (!DeviceChecker.isSupported(context)) {
                    sampled = false;
                    return false;
                }
                String deviceId = com.xiaomi.push.service.o000O000_2.OooO0OO(context);
                // Empty identifiers and those shorter than three characters are not sampled; an
                // identifier "abc002" ends in "002" and is sampled.
                if (TextUtils.isEmpty(deviceId) || (deviceId.length() < 3)) {
                    sampled = false;
                } else {
                    String code = deviceId.substring(deviceId.length() - 3);
                    sampled = samplingCodes.contains(code);
                }
            } catch (Throwable e) {
                sampled = false;
                Logger2.log("Push-ConnectionQualityStatsHelper",
                        "Determine sampling switch error: " + e);
            }
        }

        return sampled.booleanValue();
    }
}
