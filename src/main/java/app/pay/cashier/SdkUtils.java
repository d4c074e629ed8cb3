/*
 * Static helpers used around the cashier. They parse and save the trade token from a pay result
 * string, build MD5 hex digests, detect the network type, set up the report cache at start, read a
 * text file and gate logging. getNetworkName goes through getCachedNetworkType, which registers a
 * connectivity receiver once and otherwise reuses the static networkType computed by
 * getNetworkTypeCode. As an IdSupplier, the class returns an open ID from a cached entry and
 * refreshes it from a content provider when it has expired. All state lives in static fields
 * shared by every caller, with no locking.
 */
package app.pay.cashier;

import app.ad.report.StringHelper;

import app.trace.TraceLog;

import app.openid.IdSupplier;

import app.util.AppUtil2;

import app.model.ValueData;
import app.model.ValueEntry;
import app.model.OpenIdManager;

import app.device.NetworkChangeReceiver;

import app.perf.ReportConfig;

import app.ping.BizContext;

import app.pay.stat.ReportCache;

import app.reflect.JavaCalls;

import app.stat.StatReporter;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.o00Oo0_2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import app.log.AppLog2;

import push.stats.ExtendedBuilder;
import push.stats.HostDbHelper;
import push.stats.ReflectionUtils;

import app.log.Logger2;

public final class SdkUtils implements IdSupplier, o00Oo0_2 {
    public static long lastCheckTime = -1L;
    public static int cached_net_code = -1;
    public static String cached_net_string = "";
    public static long lastNetworkCheckTime;
    /**
     * Cached network code. The value 1 means it has not been read yet, because getNetworkTypeCode
     * returns only 2, 3, 5, 6, 7 or 8.
     */
    public static int networkType = 1;
    /**
     * Debug logs need both logEnabled and debugEnabled. Error logs need both errorLogEnabled and
     * debugEnabled.
     */
    public static boolean logEnabled = true;
    public static boolean errorLogEnabled = true;
    public static boolean debugEnabled = true;

    /**
     * Packs the int big-endian, highest byte first; for example, 258 gives {0, 0, 1, 2}. For
     * negative values, % 256 keeps the same low eight bits once cast, so -1 gives four 0xFF bytes.
     */
    public static byte[] intToBytes(int i) {
        byte[] bArr = new byte[4];
        bArr[3] = (byte) (i % 256);
        int i2 = i >> 8;
        bArr[2] = (byte) (i2 % 256);
        int i3 = i2 >> 8;
        bArr[1] = (byte) (i3 % 256);
        bArr[0] = (byte) ((i3 >> 8) % 256);
        return bArr;
    }

    /**
     * Reads the trade token from a ';'-separated result string; for example,
     * "resultStatus={9000};result={a=1&trade_token=abc}" gives "abc". Returns null for empty input
     * or when no result={...} part holds a trade_token field.
     */
    public static String parseTradeToken(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] split = str.split(";");
        String str2 = null;
        for (int i = 0; i < split.length; i++) {
            if (split[i].startsWith("result={") && split[i].endsWith("}")) {
                String part = split[i];
                // 8 is the length of "result={". The closing brace is cut as well, leaving the
                // '&'-separated fields.
                String[] split2 = part.substring(8, part.length() - 1).split("&");
                for (int i2 = 0; i2 < split2.length; i2++) {
                    // The quoted form is tested first, because the plain prefix test below would
                    // also match it and keep the quotes.
                    if (split2[i2].startsWith("trade_token=\"") && split2[i2].endsWith("\"")) {
                        str2 = StringHelper.slice(split2[i2], -1, 13);
                        break;
                    } else if (split2[i2].startsWith("trade_token=")) {
                        // 12 is the length of "trade_token=".
                        str2 = split2[i2].substring(12);
                        break;
                    }
                }
                // The break only leaves the inner loop, so a later result={...} part that holds a
                // token replaces an earlier one.
                continue;
            }
        }
        return str2;
    }

    /**
     * Stores the parsed token under pref_trade_token only when it is non-empty, so a result
     * without a token leaves any saved token untouched. Failures are reported as
     * SaveTradeTokenError and are not thrown.
     */
    public static void saveTradeToken(Context context, BizContext bizContext, String str) {
        String str2;
        try {
            str2 = parseTradeToken(str);
            TraceLog.formatPair("mspl", "trade token: " + str2);
            if (!TextUtils.isEmpty(str2)) {
                PrefsHelper.putString(context, bizContext, "pref_trade_token", str2);
            }
        } catch (Throwable th) {
            StatReporter.reportError(bizContext, "biz", "SaveTradeTokenError", th);
            TraceLog.stackTraceToString(th);
        }
    }

    /**
     * Set once receiver registration in getCachedNetworkType has been tried, even if it failed, so
     * it is not tried again.
     */
    public static boolean initialized;


    public static void setPermissions(String str) {
        // 493 is 0755 in octal. The path and three ints go to android.os.FileUtils by reflection,
        // and any exception is only logged as a warning.
        Object[] objArr = {str, 493, -1, -1};
        HashMap hashMap = JavaCalls.methodCache;
        try {
            JavaCalls.callStaticMethod(Class.forName("android.os.FileUtils"), objArr);
        } catch (Exception e) {
            Log.w("JavaCalls", "Meet exception when call Method 'setPermissions' in android.os.FileUtils", e);
        }
    }


    /**
     * Returns the hex MD5 of the string's bytes in the platform default charset, as 32 lowercase
     * digits. Returns null if the MD5 algorithm is unavailable.
     */
    public static String md5(String md5String) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored) {
            return null;
        }
        StringBuffer sBuffer = new StringBuffer();
        digest.update(md5String.getBytes());
        byte[] bytearr = digest.digest();
        for (int i = 0; i < bytearr.length; i++) {
            // Masking to 7 bits and adding 128 for negative bytes gives the unsigned value. For
            // example, byte -1 becomes 127 + 128 = 255, written "ff", and 5 is padded to "05".
            int b = bytearr[i] & 127;
            if (bytearr[i] < 0) b += 128;
            sBuffer.append((b < 16 ? "0" : "") + Integer.toHexString(b).toLowerCase());
        }
        return sBuffer.toString();
    }

    /**
     * Returns the cached network code, computing it on first use. When z is true, it reads the
     * code again if more than 2000 ms have passed since the last timed read.
     */
    public static int getCachedNetworkType(Context context, boolean z) {
        if (!initialized && context != null) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.wifi.STATE_CHANGE");
                // The receiver is registered on the application context, so it is not tied to the
                // lifetime of the caller's context.
                context.getApplicationContext().registerReceiver(new NetworkChangeReceiver(), intentFilter);
            } catch (Throwable th) {
                try {
                    AppLog2.getInstance().log("registerReceiver failed, because: " + th.getMessage());
                } finally {
                    initialized = true;
                }
            }
            initialized = true;
        }
        if (networkType == 1) {
            networkType = getNetworkTypeCode(context);
        }
        // Refresh at most once every two seconds when asked to
        if (z && System.currentTimeMillis() - lastNetworkCheckTime > 2000L) {
            // lastNetworkCheckTime starts at 0, so the first call with z true always reads again,
            // even right after the first-use read above.
            networkType = getNetworkTypeCode(context);
            lastNetworkCheckTime = System.currentTimeMillis();
        }
        return networkType;
    }

    /**
     * Links the ReportCache singleton with the config and with the event and perf builders. Each
     * builder gets the cache's own map, so the entries it builds land in the cache.
     */
    public static void init(Context context, ReportConfig reportConfig, ExtendedBuilder reportEvent, HostDbHelper perfReport) {
        Logger2.log("init in  pid :" + android.os.Process.myPid() + " threadId: " + Thread.currentThread().getId());
        ReportCache reportCache = ReportCache.getInstance(context);
        reportCache.cacheConfig = reportConfig;
        reportCache.eventCache = reportEvent;
        reportCache.perfCache = perfReport;
        reportEvent.cacheMap = reportCache.eventCacheMap;
        perfReport.cacheMap = reportCache.perfCacheMap;
        String processName = "";
        // Application.getProcessName exists from API 28. Older releases read the name through
        // ActivityThread.currentProcessName by reflection and keep "" when that yields null or
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            String tempProcessName = (String) ReflectionUtils.invokeStatic("android.app.ActivityThread", "currentProcessName");
            if (!TextUtils.isEmpty(tempProcessName)) {
                processName = tempProcessName;
            }
        }
        // Scheduled reporting only runs in the main process
        if (!TextUtils.isEmpty(processName) && context != null && processName.equals(context.getPackageName())) {
            Logger2.log("init in process　start scheduleJob");
            Context appContext = ReportCache.getInstance(context).appContext;
            ReportCache.getInstance(appContext).reportEvents();
            ReportCache.getInstance(appContext).reportPerf();
        }
    }

    @Override
    public String getOpenId(Context context) {
        Context currentApp;
        String str = null;
        try {
            // The reflective Method is looked up once and kept in AppUtil2 for later calls.
            if (AppUtil2.currentApplicationMethod == null) {
                AppUtil2.currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                AppUtil2.currentApplicationMethod.setAccessible(true);
            }
            currentApp = (Context) AppUtil2.currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            currentApp = null;
        }
        if (currentApp == null || !OpenIdManager.getInstance().isSupported(currentApp, false)) {
            return null;
        }
        OpenIdManager manager = OpenIdManager.getInstance();
        Context applicationContext = context.getApplicationContext();
        ValueEntry entry = manager.valueEntry;
        if (entry != null) {
            if (entry.expireTime > System.currentTimeMillis()) {
                str = entry.value;
            } else if (manager.isSupported(applicationContext, true)) {
                // Cached value expired: query the content provider again
                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor query = null;
                try {
                    // The entry's queryKey is passed as the single selection argument. The cursor
                    // is parsed into a value, an expiry and a status code, and the entry is
                    // updated in place.
                    query = applicationContext.getContentResolver().query(uri, null, null, new String[]{entry.queryKey}, null);
                    if (query != null) {
                        ValueData data = OpenIdManager.parseCursor(query);
                        str = data.value;
                        entry.value = str;
                        entry.expireTime = data.expireTime;
                        // Any status other than 1000 clears the manager's support state for this
                        // context.
                        if (data.code != 1000) {
                            manager.clearSupportState(applicationContext);
                            if (!manager.isSupported(applicationContext, false)) {
                                "not support, forceQuery isSupported: ".concat(String.valueOf(manager.isSupported(applicationContext, true)));
                            }
                        }
                    } else if (manager.isSupported(applicationContext, false)) {
                        "forceQuery isSupported : ".concat(String.valueOf(manager.isSupported(applicationContext, true)));
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                } finally {
                    // Closing in finally releases the cursor on success and on error. An exception
                    // leaves str as it was last set.
                    if (query != null) {
                        query.close();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Maps the active connection to a code: 2 for none or unavailable, 6 for Wi-Fi, and for mobile
     * 5 for 3G-class types, 7 for LTE, 8 for NR and 3 otherwise. Any other connection type, or an
     * exception, also gives 3.
     */
    public static int getNetworkTypeCode(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return 2;
            }
            int type = activeNetworkInfo.getType();
            if (1 == type) {
                return 6;
            }
            if (type == 0) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager == null) {
                    return 2;
                }
                // TelephonyManager types 3, 5, 6, 8, 9, 10, 12, 14 and 15 are UMTS, EVDO, HSPA and
                // eHRPD variants. 2G types such as GPRS (1) and EDGE (2) fall to the default 3.
                switch (telephonyManager.getNetworkType()) {
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return 5;
                    case 13:
                        return 7;
                    case 20:
                        return 8;
                    default:
                        return 3;
                }
            }
            return 3;
        } catch (Throwable th) {
            return 3;
        }
    }

    public static String getNetworkName(Context context, boolean z) {
        int i = getCachedNetworkType(context, z);
        // Names the cached code; for example, 7 gives "4g" and 3 gives "mobile". Code 2 (no
        // network) and unlisted codes give "".
        return i == 6 ? "wifi" : i == 9 ? "wifi24ghz" : i == 10 ? "wifi5ghz" : i == 4 ? "2g" : i == 5 ? "3g" : i == 11 ? "3gh" : i == 12 ? "3ghp" : i == 7 ? "4g" : i == 8 ? "5g" : i == 3 ? "mobile" : "";
    }

    /**
     * Reads file str2 in directory str as UTF-8 and joins its lines with no separator, so lines
     * "a" and "b" yield "ab". Returns null if the file does not exist.
     */
    public static String readFileText(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(str, str2);
            if (!file.exists()) return null;
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException e) {
            // An IOException before the reader opens returns the empty text. One raised while
            // reading falls through, closes the reader and returns the lines read so far.
            if (bufferedReader == null) {
                return sb.toString();
            }
        } catch (Throwable th) {
            // Any other throwable closes the reader and is rethrown.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable th2) {
                }
            }
            throw th;
        }
        try {
            bufferedReader.close();
        } catch (Throwable th3) {
        }
        return sb.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    public static String md5Short(String str) {
        // Takes the middle 16 of the 32 hex digits, characters 8 to 23.
        return md5(str).subSequence(8, 24).toString();
    }

    /**
     * Prefixes messages with "MCS-->". logDebug and logError use the fixed tag "mcssdk---".
     */
    public static void logDebugWithTag(String str, String str2) {
        if (logEnabled && debugEnabled) {
            Log.d(str, "MCS-->" + str2);
        }
    }

    public static void logDebug(String str) {
        if (logEnabled && debugEnabled) {
            Log.d("mcssdk---", "MCS-->" + str);
        }
    }

    public static void logError(String str) {
        if (errorLogEnabled && debugEnabled) {
            Log.e("mcssdk---", "MCS-->" + str);
        }
    }

    public static void logErrorWithTag(String str, String str2) {
        if (errorLogEnabled && debugEnabled) {
            Log.e(str, "MCS-->" + str2);
        }
    }

    /**
     * Each call returns a new, empty ConcurrentSkipListMap ordered by key.
     */
    @Override
    public Object OooO0OO() {
        return new ConcurrentSkipListMap<>();
    }
}
