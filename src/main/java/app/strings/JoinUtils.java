package app.strings;

/**
 * Joins the parts of an event's text form.
 */
public final class JoinUtils {
    private JoinUtils() {
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Appends the local time and the closing text, and returns the whole text. */
    public static String appendLocalTime(StringBuilder builder, long localTime, String end) {
        return builder.append(localTime).append(end).toString();
    }
}
