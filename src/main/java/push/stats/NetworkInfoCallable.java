/*
 * Looks up the active network through the context held in AppContextHolder2 and returns it wrapped
 * in a new NetworkInfoCache. It returns null when the context, the connectivity service or an
 * active network is missing, or when any step throws.
 */
package push.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

public final class NetworkInfoCallable implements Callable {
    @Override
    public Object call() {
        Context ctx = AppContextHolder2.context;
        if (ctx != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null) {
                        NetworkInfoCache cache = new NetworkInfoCache(info);
                        return cache;
                    }
                }
            } catch (Exception ex) {
            }
        }
        return null;
    }
}
