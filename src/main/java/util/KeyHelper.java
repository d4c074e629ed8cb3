package util;

/**
 * The preference key under which push keeps a numbered value.
 */
public final class KeyHelper {
    private KeyHelper() {
    }

    public static String getKey(int id) {
        return "mipush_extra_" + id;
    }
}
