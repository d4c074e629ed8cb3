package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import app.perf.PerfReport;

/**
 * Helpers of the stats and monitor parts: connection set-up, quiet close, network check, the last
 * uploaded profile of each slot, and the perf file format. A perf file holds one line per report
 * kind, "key%%%count#latency", where the key is production#reportType#clientInterfaceId#code#pkgName#sdkVersion.
 */
public final class AppUtil2 {
    /** Hash and time of the last profile report of each of the four profile operations. */
    public static final int[] reportHashes = new int[4];
    public static final long[] reportTimes = new long[4];

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AppUtil2() {
    }

    /** Timeouts and no caches for a monitor upload. */
    public static void prepare(HttpURLConnection connection) {
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getPerfKey(PerfReport report) {
        if (report == null) {
            return null;
        }
        return report.production + "#" + report.reportType + "#" + report.clientInterfaceId + "#" + report.code
                + "#" + report.pkgName + "#" + report.sdkVersion;
    }

    /** Reports of one kind are merged under this key. */
    public static String getReportKey(PerfReport report) {
        return getPerfKey(report);
    }

    /** The report a perf key stands for, or null when the key is not one. */
    public static PerfReport parseReport(String key) {
        String[] parts = key.split("#", -1);
        if (parts.length != 6) {
            return null;
        }
        try {
            PerfReport report = new PerfReport();
            report.production = Integer.parseInt(parts[0]);
            report.reportType = Integer.parseInt(parts[1]);
            report.clientInterfaceId = "null".equals(parts[2]) ? null : parts[2];
            report.code = Integer.parseInt(parts[3]);
            report.pkgName = "null".equals(parts[4]) ? null : parts[4];
            report.sdkVersion = "null".equals(parts[5]) ? null : parts[5];
            return report;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "count#latency" as {count, latency}, or null. */
    public static long[] parsePerfData(String data) {
        String[] parts = data.split("#");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new long[]{Long.parseLong(parts[0].trim()), Long.parseLong(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static HashMap<String, String> readPerfMap(String path) {
        HashMap<String, String> map = new HashMap<>();
        File file = new File(path);
        if (!file.exists()) {
            return map;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("%%%");
                if (parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                    map.put(parts[0], parts[1]);
                }
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(reader);
        }
        return map;
    }

    /** Adds count and latency to the key's totals in the map. */
    public static void accumulatePerf(HashMap<String, String> map, String key, long count, long latency) {
        String old = map.get(key);
        long[] data = old == null ? null : parsePerfData(old);
        if (data != null) {
            count += data[0];
            latency += data[1];
        }
        map.put(key, count + "#" + latency);
    }

    public static void writePerfMap(String path, HashMap<String, String> map) throws IOException {
        FileWriter writer = new FileWriter(path, false);
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                writer.write(entry.getKey() + "%%%" + entry.getValue() + "\n");
            }
            writer.flush();
        } finally {
            closeQuietly(writer);
        }
    }
}
