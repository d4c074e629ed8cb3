package push.stats;

/**
 * The push parts' view of the active network: a snapshot that is read again whenever the system
 * reports a network change.
 */
public final class ConnectionUtils {
    /** The active network at the last change, or null when there was none. */
    public static volatile NetworkInfoCache current;

    private ConnectionUtils() {
    }

    public static void onNetworkChanged() {
        current = (NetworkInfoCache) new NetworkInfoCallable().call();
    }
}
