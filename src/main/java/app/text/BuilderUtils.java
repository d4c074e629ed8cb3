package app.text;

/**
 * StringBuilder helpers of the analytics events.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String start) {
        return new StringBuilder(capacity).append(start);
    }
}
