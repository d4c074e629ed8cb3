/*
 * Builds request pieces from tracker state: appendParams adds JSON entries to a URL as query
 * parameters, and getHeaders merges the configured HTTP headers with those added by HeaderUtils.
 */
package app.device;

import android.net.Uri;

import com.bytedance.applog.InitConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class RequestBuilder {
    public final AppContext tracker;

    public RequestBuilder(@NotNull AppContext tracker) {
        this.tracker = tracker;
    }

    public static String appendParams(String url, JSONObject params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Iterator<String> paramsIt = params.keys();
        while (paramsIt.hasNext()) {
            String key = paramsIt.next();
            String paramValue = params.optString(key);
            // Entries whose string form is empty are skipped; for example, "/path?a=1" with
            // {b:"2", c:""} becomes "/path?a=1&b=2".
            if (paramValue == null || paramValue.length() == 0) {
                continue;
            }
            builder.appendQueryParameter(key, params.optString(key));
        }
        return builder.build().toString();
    }

    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> result = new HashMap<>(2);
        AppContext tracker = this.tracker;
        InitConfig config = tracker.getInitConfig();
        if (config != null) {
            Map<String, String> httpHeaders = config.getHttpHeaders();
            if (httpHeaders != null && !httpHeaders.isEmpty()) {
                result.putAll(httpHeaders);
            }
        }
        // This runs after the config headers are copied, so any header name it puts into the
        // HashMap replaces the configured value.
        HeaderUtils.fillHeaders(result, tracker);
        return result;
    }
}
