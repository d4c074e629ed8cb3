package app.perf2;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import app.perf.BaseReport;

/**
 * The event side of the report cache, twin of PerfFileUploader: events waiting to be written,
 * grouped by production, and how one event is written to a cache file.
 */
public class ContextBuilderBase {
    public final Context context;
    public HashMap<String, ArrayList<BaseReport>> eventMap;

    public ContextBuilderBase(Context context) {
        this.context = context;
    }

    /** The bytes of one event's JSON as written to a cache file. */
    public byte[] encodeEvent(String json) {
        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
    }

    /** Releases a cache file's lock when still held and closes its lock file. */
    public static void releaseLock(RandomAccessFile lockFile, FileLock lock) {
        if (lock != null && lock.isValid()) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (lockFile != null) {
            try {
                lockFile.close();
            } catch (IOException ignored) {
            }
        }
    }
}
