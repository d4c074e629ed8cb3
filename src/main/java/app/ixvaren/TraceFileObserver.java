/*
 * Watches a path with FileObserver. For each event naming a file that starts with "anr", it reads
 * that file from traceDir and stores the text in MainThreadStacks.anrMessage.
 */
package app.ixvaren;

import android.os.FileObserver;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import apm.json.FileUtils;

import push.stats.SdkUtils;

public final class TraceFileObserver extends FileObserver {
    public final com.apm.insight.OooO0o_2 monitor;
    public final String traceDir;

    public TraceFileObserver(String traceFile, com.apm.insight.OooO0o_2 monitor, String traceDir) {
        // 136 is FileObserver.CLOSE_WRITE (8) plus MOVED_TO (128).
        super(traceFile, 136);
        this.monitor = monitor;
        this.traceDir = traceDir;
    }

    @Override
    public final void onEvent(int event, @Nullable String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        try {
            String msg = null;
            try {
                if (file.startsWith("anr")) {
                    msg = FileUtils.readFile(this.traceDir + "/" + file);
                }
            } catch (Throwable e) {
                // ignore
            }
            // Set on every event with a non-empty name: it becomes null when the name does not
            // start with "anr" or when reading fails.
            MainThreadStacks.anrMessage = msg;
        } catch (Throwable e) {
            SdkUtils.logException("NPTH_CATCH", e);
        }
    }
}
