/*
 * Lazily creates one process-wide holder for an Android Context, using double-checked locking on a
 * volatile field so concurrent first callers share one instance.
 */
package push.stats;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public static volatile AppContextHolder instance;
    public AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static AppContextHolder getInstance(Context context) {
        if (AppContextHolder.instance == null) {
            synchronized (AppContextHolder.class) {
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = new AppContextHolder(context);
                }
            }
        }
        return AppContextHolder.instance;
    }
}
