package push.stats;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import logging.Logger2;

/**
 * Keeps perf reports read from the perf files until they are uploaded: one JSON report a line in
 * files/perf_upload_store.
 */
public final class PerfUploadStore {
    private PerfUploadStore() {
    }

    public static synchronized void saveReports(Context context, List<String> reports) {
        if (context == null || reports == null || reports.isEmpty()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "perf_upload_store"), true)) {
            for (String report : reports) {
                writer.write(report);
                writer.write('\n');
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
