package app.text;

/**
 * Concatenation helper of the analytics events.
 */
public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static StringBuilder concatObject(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }
}
