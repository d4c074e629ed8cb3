package app.util;

import android.text.TextUtils;

/**
 * Id checks of the analytics parts.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when both are empty or both hold the same text. */
    public static boolean equal(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return TextUtils.isEmpty(second);
        }
        return first.equals(second);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** A usable udid: 13 to 128 characters and not one character repeated (such as all zeros). */
    public static boolean isValidUdid(String udid) {
        if (TextUtils.isEmpty(udid) || udid.length() < 13 || udid.length() > 128) {
            return false;
        }
        for (int i = 1; i < udid.length(); i++) {
            if (udid.charAt(i) != udid.charAt(0)) {
                return true;
            }
        }
        return false;
    }
}
