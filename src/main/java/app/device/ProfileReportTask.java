/*
 * Sends a JSON profile payload to a URL and reports the outcome on the main thread. When run, it
 * first checks for an active connected network and, if there is none, posts a failure task with
 * code 0. Otherwise it sends the payload with JSON content-type and API-key headers through the
 * context's network client, then posts a flush task. Any throwable along the way is logged and
 * turned into a failure task with code 1.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import callback.ReportListener;

import org.json.JSONObject;

public final class ProfileReportTask implements Runnable {

    /**
     * Shared by all instances and bound to the main looper, so every result task runs on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AppContext sdk;
    public final String url;
    public final String apiKey;
    public final JSONObject payload;
    public final ReportListener listener;
    public final Context context;

    @Override
    public final void run() {
        AppContext appContext = sdk;
        try {
            // Any failure while querying connectivity counts as offline
            boolean connected;
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                connected = ni != null && ni.isConnected();
            } catch (Throwable unused) {
                connected = false;
            }
            if (!connected) {
                // Code 0 separates "offline" from a request error, which is posted below with code
                // 1.
                mainHandler.post(new ReportFailureTask(this, 0));
                return;
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);

            // A client of another type makes this cast throw, and the outer catch reports it as
            // failure code 1.
            HttpNetClient httpNetClient = (HttpNetClient) appContext.getNetClient();
            httpNetClient.request((byte) 1, url, payload,
                    headers, (byte) 0, false, 60000);

            // Reached only if the request call returned without throwing.
            mainHandler.post(new FlushTask(this));
        } catch (Throwable e) {
            appContext.logger.log(9, "Report profile failed", e);
            mainHandler.post(new ReportFailureTask(this, 1));
        }
    }

    public ProfileReportTask(AppContext appContext, String url, String apiKey, JSONObject payload, ProfileCallback listener, Application context) {
        sdk = appContext;
        this.url = url;
        this.apiKey = apiKey;
        this.payload = payload;
        this.listener = listener;
        this.context = context;
    }

}
