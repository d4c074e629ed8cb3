/*
 * Lazily created process-wide singleton holding the current PushConnection, which stays null until
 * assigned. Double-checked locking on a volatile field creates exactly one instance.
 */
package push.stats;

import connection.PushConnection;

public final class ServiceHolder {
    public static volatile ServiceHolder instance;
    public PushConnection connection;

    public static ServiceHolder getInstance() {
        if (instance == null) {
            synchronized (ServiceHolder.class) {
                if (instance == null) {
                    instance = new ServiceHolder();
                }
            }
        }
        return instance;
    }
}
