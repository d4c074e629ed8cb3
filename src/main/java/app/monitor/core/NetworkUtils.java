/*
 * Android networking helpers for reporting: a connectivity check, a mapping of the active network
 * to small integer codes, and an HTTP POST path. postData prepares the body by gzipping it above
 * 128 bytes and then optionally encrypting it, which changes the URL and content type. It hands
 * the result to post, which sends it with HttpURLConnection and requires a 200 status. post
 * unwraps a gzip reply when the server marks one and returns the body with the first value of each
 * response header. readAll is the shared step that turns a stream into bytes.
 */
package app.monitor.core;

import util.AppUtil2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import app.monitor.response.HttpResponse;

import com.bytedance.applog.encryptor.EncryptorUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import push.stats.SdkUtils;

public final class NetworkUtils {
    /**
     * True only when an active network exists and reports itself connected; a null context or any
     * exception from the system service gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkAvailable = false;
        if (context == null) {
            return false;
        }
        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isNetworkAvailable = true;
            }
            return isNetworkAvailable;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null for a null url, or when writing to the gzip stream throws; a null body is sent
     * as an empty one. IOException, and HttpStatusException for non-200 replies, propagate from
     * post.
     */
    public static HttpResponse postData(String url, byte[] data, boolean encrypt, HashMap extraHeaders) throws IOException, HttpStatusException {
        if (url == null) {
            return null;
        }
        if (data == null) {
            data = new byte[0];
        }
        String contentEncoding = null;
        // Bodies larger than 128 bytes are sent gzip-compressed.
        if (data.length > 128) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(8192);
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            try {
                gzipStream.write(data);
            } catch (Throwable t) {
                // Closing on failure releases the compressor before giving up with null.
                gzipStream.close();
                return null;
            }
            gzipStream.close();
            // Compression runs before encryption, so with encrypt on, the encryptor receives gzip
            // bytes and the gzip Content-Encoding header is still sent.
            data = byteStream.toByteArray();
            contentEncoding = "gzip";
        }

        String contentType;
        String targetUrl = url;
        byte[] payload = data;

        // If the encryptor returns null, the request falls back to the unencrypted payload, which
        // is gzipped when over 128 bytes, on the original url with the JSON content type, but
        // still passes true for requiresCustomHeaders.
        if (encrypt) {
            byte[] encryptedPayload = EncryptorUtil.encrypt(payload, payload.length);
            if (encryptedPayload != null) {
                // The marker is joined with "&", so it is added to url as an extra query
                // parameter.
                targetUrl = url + "&" + "tt_data=a";
                contentType = "application/octet-stream;" + "tt-data=a";
                payload = encryptedPayload;
            } else {
                contentType = "application/json; charset=utf-8";
            }
            return post(targetUrl, payload, contentType, contentEncoding, true, extraHeaders);
        } else {
            return post(url, payload, "application/json; charset=utf-8", contentEncoding, false, extraHeaders);
        }
    }

    /**
     * Reads in 8192-byte chunks until end of stream, closes the stream, and returns everything
     * read; an empty stream gives an empty array. If read throws, the stream stays open, and the
     * callers in post close it in their finally blocks.
     */
    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (true) {
            int count = input.read(chunk);
            if (-1 == count) {
                input.close();
                return buffer.toByteArray();
            }
            buffer.write(chunk, 0, count);
        }
    }

    /**
     * Maps the active network to a code: 1 when there is no active network or it is unavailable, 5
     * for Wi-Fi (type 1), 4 or 6 for the listed mobile subtypes, and 2 otherwise. The otherwise
     * case covers unlisted mobile subtypes, other network types and any exception, such as one
     * from a null context.
     */
    public static int getNetworkType3(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            int activeNetworkType = 2;
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (!(activeNetwork == null || !activeNetwork.isAvailable())) {
                int networkType = activeNetwork.getType();
                if (1 == networkType) {
                    activeNetworkType = 5;
                } else if (networkType == 0) {
                    // Only consulted for mobile (type 0); for example, subtype 13 returns 6,
                    // subtype 3 returns 4, and subtype 2 falls through and keeps 2.
                    switch (((TelephonyManager) context.getSystemService("phone")).getNetworkType()) {
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            activeNetworkType = 4;
                            break;
                        case 13:
                            activeNetworkType = 6;
                            break;
                    }
                }
            } else {
                activeNetworkType = 1;
            }
            return activeNetworkType;
        } catch (Throwable e) {
            return 2;
        }
    }

    /**
     * Sends data as a POST and returns the headers and body of a 200 reply; any other code throws
     * HttpStatusException after the status message is read. The input stream and connection are
     * closed in finally whatever the outcome.
     */
    public static HttpResponse post(String url, byte[] data, String contentType, String contentEncoding, boolean requiresCustomHeaders, HashMap extraHeaders) throws IOException, HttpStatusException {
        HttpURLConnection connection = null;
        HttpResponse r2;
        InputStream inputStream = null;

        try {
            List<Pair<String, String>> list = new LinkedList<>();
            connection = (HttpURLConnection) new URL(url).openConnection();
            AppUtil2.prepare(connection);

            if (requiresCustomHeaders && !list.isEmpty()) {
                for (Pair<String, String> header : list) {
                    if (header != null) {
                        connection.setRequestProperty(header.first, header.second);
                    }
                }
            }
            // Set before any header or body is written, since HttpURLConnection refuses to change
            // doOutput once it is connected.
            connection.setDoOutput(true);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (contentEncoding != null) {
                connection.setRequestProperty("Content-Encoding", contentEncoding);
            }
            // Asks for a gzip reply, which is why the response path below checks Content-Encoding
            // and unwraps the body.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.setRequestProperty("Version-Code", "1");

            // Entries with a null or empty key or value are skipped. Because they are applied
            // after the fixed headers and setRequestProperty replaces earlier values, an extra
            // header with the same name overrides Content-Type, Content-Encoding, Accept-Encoding
            // or Version-Code.
            if (extraHeaders != null && !extraHeaders.isEmpty()) {
                Set<Map.Entry<String, String>> extraHeaderset = extraHeaders.entrySet();
                for (Map.Entry<String, String> entry : extraHeaderset) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        connection.setRequestProperty(key, value);
                    }
                }
            }
            connection.setRequestMethod("POST");
            // An empty or null body writes nothing, so the request goes out with no content.
            if (data != null && data.length > 0) {
                DataOutputStream outputStream = null;
                try {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                    outputStream.write(data);
                    outputStream.flush();
                } finally {
                    // The output stream is closed even when the write fails, before that failure
                    // propagates.
                    AppUtil2.closeQuietly(outputStream);
                }
            }

            // getResponseCode sends the request if it has not gone out yet and blocks until the
            // reply status arrives.
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                connection.getResponseMessage();
                throw new HttpStatusException(responseCode);
            }
            inputStream = connection.getInputStream();
            String responseEncoding = connection.getContentEncoding();
            byte[] body;
            // The check ignores case: a reply marked "GZIP" is unwrapped, and one with no encoding
            // header is read raw.
            if (!TextUtils.isEmpty(responseEncoding) && responseEncoding.equalsIgnoreCase("gzip")) {
                GZIPInputStream gzipInputStream = null;
                try {
                    gzipInputStream = new GZIPInputStream(inputStream);
                    body = readAll(gzipInputStream);
                } finally {
                    AppUtil2.closeQuietly(gzipInputStream);
                }
            } else {
                body = readAll(inputStream);
            }

            // Only the first value of a multi-valued header is kept; headers whose value list is
            // null or empty are dropped.
            Map<String, List<String>> headerMap = connection.getHeaderFields();
            HashMap finalHeaderMap = new HashMap();
            for (String headerName : headerMap.keySet()) {
                List headerValues = headerMap.get(headerName);
                if (headerValues != null && !SdkUtils.isListEmpty(headerValues)) {
                    finalHeaderMap.put(headerName, headerValues.get(0));
                }
            }
            r2 = new HttpResponse(finalHeaderMap, body);
            return r2;
        } finally {
            // Runs on success and on every exception, including the HttpStatusException thrown
            // above.
            AppUtil2.closeQuietly(inputStream);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
