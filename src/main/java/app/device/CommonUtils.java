package app.device;

import android.text.TextUtils;

/**
 * Id helpers of the device parts.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static final class Codec {
        private Codec() {
        }

        /** True when both are empty or both hold the same text. */
        public static boolean isEqual(String left, String right) {
            if (TextUtils.isEmpty(left)) {
                return TextUtils.isEmpty(right);
            }
            return left.equals(right);
        }
    }
}
