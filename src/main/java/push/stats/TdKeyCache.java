/*
 * Holds string values in a map of groups, where each group maps keys to values. Only the "td_key"
 * entry of the "mipush" group is read and written here. Both accessors synchronize on the
 * instance, and setTdKey creates the outer and inner maps when they are missing.
 */
package push.stats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of the "td_key" value under the "mipush" group.
 */
public final class TdKeyCache {
    public final Context context;

    public final Handler mainHandler;

    /**
     * A raw map from group name to inner Map. Because it is public it can be set to null, which
     * getTdKey treats as "".
     */
    public HashMap groups;

    public static volatile TdKeyCache instance;

    public TdKeyCache(Context context1) {
        this.context = context1;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.groups = new HashMap();
    }

    public final synchronized String getTdKey() {
        HashMap groups = this.groups;
        if (!(groups == null || TextUtils.isEmpty("mipush") ||
                TextUtils.isEmpty("td_key"))) {
            try {

                // A value that is not a Map makes the cast throw, which the catch turns into "". A
                // group that exists but lacks td_key returns null, not "".
                Map group = (Map) groups.get("mipush");
                if (group != null) {
                    return (String) group.get("td_key");
                }
                return "";
            } catch (Throwable th) {
                return "";
            }
        }
        return "";
    }

    public final synchronized void setTdKey(String tdKey) {
        Map group;
        if (this.groups == null) {
            this.groups = new HashMap();
        }
        group = (Map) this.groups.get("mipush");
        if (group == null) {
            group = new HashMap();
        }
        group.put("td_key", tdKey);
        this.groups.put("mipush", group);
    }
}
