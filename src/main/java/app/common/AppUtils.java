package app.common;

/**
 * String helpers of the analytics events.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
