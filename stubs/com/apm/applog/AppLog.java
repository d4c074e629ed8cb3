// Stand-in for the analytics SDK's AppLog (com.apm.applog): only its network client, which POSTs
// a body to a URL with the given headers and returns the response body.
package com.apm.applog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class AppLog {
    private static final NetClient NET_CLIENT = new NetClient();

    private AppLog() {
    }

    public static NetClient getNetClient() {
        return NET_CLIENT;
    }

    public static final class NetClient {
        /** POSTs body to url; throws on an I/O failure or a status other than 2xx. */
        public byte[] OooO00o(String url, Map<String, String> headers, byte[] body) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    return buffer.toByteArray();
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
