/*
 * Lazily creates one process-wide StatsManager with double-checked locking; the context passed in
 * is not stored, and the class holds no other state.
 */
package push.stats;

import android.content.Context;

public final class StatsManager {
    public static volatile StatsManager instance;
    public StatsManager(Context context) { }

    public static StatsManager getInstance(Context context) {
        if (StatsManager.instance == null) {
            synchronized (StatsManager.class) {
                if (StatsManager.instance == null) {
                    StatsManager.instance = new StatsManager(context);
                }
            }
        }
        return StatsManager.instance;
    }
}
