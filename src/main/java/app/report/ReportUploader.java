/*
 * Sends a JSON report body with an API-key header through AppLog's net client, then posts the
 * outcome to the main thread. On success, TaskRunner finishes the callback chain. Otherwise,
 * ResultNotifier passes status 0 when no network is available, or 1 when sending throws.
 */
package app.report;

import util.AppUtil2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

public final class ReportUploader implements Runnable {
    public final ReportStep callback;
    public final String url;
    public final String apiKey;
    public final String body;
    public final Context context;
    /**
     * Outcomes are delivered on the main looper thread, not on the thread that runs this uploader.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public ReportUploader(String url, String apiKey, String body, ReportTask callback, Context context) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!AppUtil2.isNetworkAvailable(context)) {
                MAIN_HANDLER.post(new ResultNotifier(this, 0));
                return;
            }
            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");
            header.put("X-APIKEY", apiKey);
            // getBytes encodes the body in the platform default charset.
            AppLog.getNetClient().OooO00o(url, header, body.getBytes());
            MAIN_HANDLER.post(new TaskRunner(this));
        } catch (Throwable e) {
            e.printStackTrace();
            MAIN_HANDLER.post(new ResultNotifier(this, 1));
        }

    }
}
