// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): runs an ffmpeg command line by copying the input's bytes of the chosen time range (-ss, -t or -to, -i, last argument = output) into the output; the share of bytes follows the share of the input's duration when Android's MediaMetadataRetriever knows it, else the whole input is copied. No re-encoding: the output keeps the input's format.
package io.microshow.rxffmpeg;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class RxFFmpegInvoke {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_CANCEL = 255;

    private static RxFFmpegInvoke instance;

    private final Set<AtomicBoolean> running = new CopyOnWriteArraySet<>();

    public static synchronized RxFFmpegInvoke getInstance() {
        if (instance == null) {
            instance = new RxFFmpegInvoke();
        }
        return instance;
    }

    /** Cancels every running command: each deletes its partial output and reports onCancel. */
    public void exit() {
        for (AtomicBoolean cancel : running) {
            cancel.set(true);
        }
    }

    /** Runs on a background thread; the callbacks come on the main thread, none after the subscriber is disposed. */
    public void runCommandAsync(String[] command, IFFmpegListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        IFFmpegListener onMain = new IFFmpegListener() {
            private void post(Runnable r) {
                main.post(() -> {
                    if (!(listener instanceof RxFFmpegSubscriber && ((RxFFmpegSubscriber) listener).isDisposed())) r.run();
                });
            }

            @Override
            public void onFinish() {
                post(listener::onFinish);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                post(() -> listener.onProgress(progress, progressTime));
            }

            @Override
            public void onCancel() {
                post(listener::onCancel);
            }

            @Override
            public void onError(String message) {
                post(() -> listener.onError(message));
            }
        };
        new Thread(() -> runCommand(command, onMain), "RxFFmpeg").start();
    }

    /** Runs on the calling thread, reporting to listener there; returns RESULT_OK, RESULT_ERROR or RESULT_CANCEL. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        AtomicBoolean cancel = new AtomicBoolean();
        running.add(cancel);
        try {
            return run(command, listener, cancel);
        } finally {
            running.remove(cancel);
        }
    }

    private int run(String[] command, IFFmpegListener listener, AtomicBoolean cancel) {
        String input = null;
        long startMs = 0;
        long lengthMs = -1;
        long endMs = -1;
        // Only -i, -ss, -t and -to are read; codec, filter, size and other options are ignored,
        // where ffmpeg would apply them, and -ss means the same here before or after -i.
        for (int i = 0; i + 1 < command.length; i++) try {
            switch (command[i]) {
                case "-i": if (input == null) input = command[i + 1]; break;
                case "-ss": startMs = parseTime(command[i + 1]); break;
                case "-t": lengthMs = parseTime(command[i + 1]); break;
                case "-to": endMs = parseTime(command[i + 1]); break;
                default: break;
            }
        } catch (NumberFormatException e) {
            listener.onError("bad time " + command[i + 1]);
            return RESULT_ERROR;
        }
        String output = command.length > 0 ? command[command.length - 1] : null;
        if (input == null || output == null || output.equals(input) || output.startsWith("-")) {
            listener.onError("need -i <input> and an output path");
            return RESULT_ERROR;
        }
        if (output.contains("%")) {
            listener.onError("image sequences are not made by this ffmpeg");
            return RESULT_ERROR;
        }
        File in = new File(input);
        if (!in.isFile()) {
            listener.onError(input + ": No such file or directory");
            return RESULT_ERROR;
        }
        if (lengthMs >= 0) endMs = startMs + lengthMs;
        long durationMs = duration(input);
        long size = in.length();
        long from = 0;
        long to = size;
        if (durationMs > 0) {
            long end = endMs < 0 ? durationMs : Math.min(endMs, durationMs);
            // The cut is a byte offset in proportion to time, so it can fall inside a frame,
            // unlike ffmpeg, which seeks by timestamp; e.g. a 10,000,000-byte, 100 s file with -ss
            // 20 -t 30 copies bytes 2,000,000 to 5,000,000.
            from = Math.min(size, size * Math.min(startMs, durationMs) / durationMs);
            to = Math.max(from, size * end / durationMs);
        } else {
            startMs = 0;
            endMs = -1;
        }
        long spanMs = durationMs > 0 ? (endMs < 0 ? durationMs : Math.min(endMs, durationMs)) - startMs : 0;
        File out = new File(output);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (RandomAccessFile source = new RandomAccessFile(in, "r"); OutputStream sink = new FileOutputStream(out)) {
            source.seek(from);
            byte[] buffer = new byte[64 * 1024];
            long copied = 0;
            long total = to - from;
            int lastPercent = -1;
            while (copied < total) {
                if (cancel.get()) {
                    sink.close();
                    out.delete();
                    listener.onCancel();
                    return RESULT_CANCEL;
                }
                int n = source.read(buffer, 0, (int) Math.min(buffer.length, total - copied));
                if (n < 0) break;
                sink.write(buffer, 0, n);
                copied += n;
                int percent = (int) (copied * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgress(percent, spanMs * copied / total);
                }
            }
        } catch (IOException e) {
            out.delete();
            listener.onError(e.getMessage());
            return RESULT_ERROR;
        }
        listener.onFinish();
        return RESULT_OK;
    }

    /** Seconds ("12.5") or [HH:]MM:SS[.mmm], to ms. */
    static long parseTime(String value) {
        double seconds = 0;
        for (String part : value.trim().split(":")) {
            // A suffix such as 500ms, which ffmpeg accepts, makes parseDouble throw here, so run
            // reports a bad time.
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000);
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to free
            }
        }
    }
}
