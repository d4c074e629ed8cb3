package app.ui;

import com.netease.nis.basesdk.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The quick-login screens' error report: a screen fills reportInfo, then report() sends it. The
 * vendor's monitoring server can't be had here, so the report goes to the log; reportInfo is then
 * fresh for the next one.
 */
public final class ViewLayoutUtils {
    private static final ViewLayoutUtils INSTANCE = new ViewLayoutUtils();

    public ReportInfo reportInfo = new ReportInfo();

    public static ViewLayoutUtils getInstance() {
        return INSTANCE;
    }

    public static final class ReportInfo {
        public String sdkVersion;
        public String timestamp;
        public String model;
        public String osVersion;
        /** e.g. "userErr": a fault of the host app's layout or settings. */
        public String type;
        public ReportErrorInfo errorInfo = new ReportErrorInfo();

        public static final class ReportErrorInfo {
            public int code;
            public String message;
            public String requestId;
            public String url;
            public String response;
            public String exceptionInfo;
        }
    }

    /** Logs the filled report as JSON and starts a new one. */
    public void report() {
        ReportInfo info = reportInfo;
        reportInfo = new ReportInfo();
        try {
            JSONObject error = new JSONObject()
                    .put("code", info.errorInfo.code)
                    .put("message", info.errorInfo.message)
                    .put("requestId", info.errorInfo.requestId)
                    .put("url", info.errorInfo.url)
                    .put("response", info.errorInfo.response)
                    .put("exceptionInfo", info.errorInfo.exceptionInfo);
            Logger.e("report " + new JSONObject()
                    .put("sdkVersion", info.sdkVersion)
                    .put("timestamp", info.timestamp)
                    .put("model", info.model)
                    .put("osVersion", info.osVersion)
                    .put("type", info.type)
                    .put("errorInfo", error));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }
}
