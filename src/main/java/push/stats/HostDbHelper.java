/*
 * Adds nothing to PerfFileUploader beyond passing the Context to its constructor.
 */
package push.stats;

import android.content.Context;

import app.perf2.PerfFileUploader;

public final class HostDbHelper extends PerfFileUploader {
    public HostDbHelper(Context context) {
        super(context);
    }
}
