/*
 * Process-wide holder that gives client upload items a package name and an id before passing them
 * on. getInstance creates the single instance with the first non-null context and returns that
 * instance afterwards, ignoring later contexts. upload then uses the stored context.
 */
package push.stats;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.service.o0O0O00_2;
import com.xiaomi.push.service.o0OO00O_2;

import java.io.Serializable;
import java.util.HashMap;

import logging.Logger2;

public final class TinyDataManager {
    // Volatile so the double-checked locking in getInstance() sees a
    // fully-initialized instance.

    public static volatile TinyDataManager instance;

    public Serializable dataMap;

    /**
     * Stored as Object and cast back to Context in upload.
     */
    public Object context;

    public TinyDataManager(Context context) {
        this.dataMap = new HashMap();
        this.context = context;
    }

    public TinyDataManager() {
    }

    public static TinyDataManager getInstance(Context context) {
        // A null context logs and returns null even when an instance already exists.
        if (context == null) {
            Logger2.error(
                    "[TinyDataManager]:mContext is null, TinyDataManager.getInstance(" +
                            "Context) failed.");
            return null;
        } else {
            if (instance == null) {
                synchronized (TinyDataManager.class) {
                    if (instance == null) {
                        instance = new TinyDataManager(context);
                    }
                }
            }
            return instance;
        }
    }

    public final void upload(ClientUploadDataItem clientUploadDataItem, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            Logger2.warn("pkgName is null or empty, upload ClientUploadDataItem failed.");
            return;
        }
        // Items for which this check returns true are dropped without being uploaded or modified.
        if (o0OO00O_2.OooO0Oo(clientUploadDataItem, false)) {
            return;
        }

        if (TextUtils.isEmpty(clientUploadDataItem.id)) {
            // An existing id is kept; only a null or empty id is replaced by a generated one.
            clientUploadDataItem.id = o0OO00O_2.OooO00o();
        }

        clientUploadDataItem.pkgName = pkgName;

        o0O0O00_2.OooO00o((Context) this.context, clientUploadDataItem);
    }
}
