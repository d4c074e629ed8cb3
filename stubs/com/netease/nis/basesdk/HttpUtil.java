// Stand-in for NetEase's base SDK (com.netease.nis.basesdk): a GET on a background thread; this host has no separate mobile network, so the default one is used.
package com.netease.nis.basesdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpUtil {
    public interface ResponseCallBack {
        void onSuccess(String result);

        void onError(int errorCode, String errorMsg);
    }

    private HttpUtil() {
    }

    /** onSuccess with the body on HTTP 200; onError with the status (or -1 when no answer came). */
    public static void doGetRequestByMobileNet(Context context, String url, ResponseCallBack callBack) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    callBack.onError(code, connection.getResponseMessage());
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    callBack.onSuccess(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                callBack.onError(-1, e.toString());
            } finally {
                if (connection != null) connection.disconnect();
            }
        }, "QuickLoginHttp").start();
    }
}
