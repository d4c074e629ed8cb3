/*
 * Lazily reads values from the wrapped NetworkInfo and keeps them in a map keyed by getter name,
 * so later reads return the first value seen instead of querying again. The typed getters all go
 * through getCachedValue, which fills the map on first use of each key.
 */
package push.stats;

import android.net.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

/** NetworkInfo wrapper that caches values */
public final class NetworkInfoCache {
    public final NetworkInfo info;
    /**
     * Holds one entry per getter name; a getter that returned null is never stored, so it is
     * queried again on every call.
     */
    public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public NetworkInfoCache(NetworkInfo info) {
        this.info = info;
    }

    public final int getType() {
        // The stored value is the autoboxed Integer from info.getType(), so this cast and unboxing
        // succeed once the key is cached.
        return (Integer) getCachedValue("getType");
    }

    public final int getSubtype() {
        return (Integer) getCachedValue("getSubtype");
    }

    public final String getSubtypeName() {
        return (String) getCachedValue("getSubtypeName");
    }
    
    @SuppressWarnings("unchecked")
    public final <T> T getCachedValue(String key) {
        if (!cache.containsKey(key)) {
            synchronized (key) {
                // recheck
                if (!cache.containsKey(key)) {
                    final Object value;
                    
                    switch (key) {
                        case "getType":
                            value = info.getType();
                            break;
                        case "getTypeName":
                            value = info.getTypeName();
                            break;
                        case "getSubtype":
                            value = info.getSubtype();
                            break;
                        case "getSubtypeName":
                            value = info.getSubtypeName();
                            break;
                        case "isConnected":
                            value = info.isConnected();
                            break;
                        case "getState":
                            value = info.getState();
                            break;
                        case "getDetailedState":
                            value = info.getDetailedState();
                            break;
                        default:
                            value = null;
                            break;
                    }

                    // ConcurrentHashMap does not accept null values
                    if (value != null) {
                        cache.put(key, value);
                    }
                }
            }
        }

        // Reads from the map rather than a local, so threads that skipped the lock get the stored
        // value; yields null for uncached null results.
        return (T) cache.get(key);
    }
}
