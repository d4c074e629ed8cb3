// Stand-in for the Alipay SDK (com.alipay.sdk.app): a payment never goes through here; payV2 answers unpaid ("6001", cancelled) unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The unpaid answer: the user left the cashier. */
    public static final String UNPAID = "6001";

    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the result status (e.g. "9000") that the next payV2 answers, once. */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Blocks as the real call does (run it off the main thread); keys resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : UNPAID;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
