package app.util;

public final class ArrayUtils {

    /**
     * The switch numbers 1..count that stand for the constants of an enum, in order.
     */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
