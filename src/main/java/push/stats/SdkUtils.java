/*
 * Static helpers for logging, JSON list parsing, preference writes, push statistics and bounded
 * inner-error reports, plus an instance method that looks up a device identifier through
 * reflection. The class shares static state across calls: logFlags gates logging, the device model
 * is cached with its fetch time, and one date format is created lazily. With the default logFlags
 * of 112, errors are logged and debug output is off.
 */
package push.stats;

import app.ad.report.StringHelper;

import app.helper.ViewUtils;

import deviceid.OaidProvider;

import ad.nativead.FileUtils;

import oaid.OaidHelper;

import apmreport.ErrorReporterConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkUtils implements OaidProvider {
    public static SimpleDateFormat dateFormat;
    public static final int NO_FLAG = 0;
    public static boolean sdkFlag;
    public static String deviceModel;
    public static long lastModelTime;
    public static boolean modelFetched;
    public static String sdkTag;
    public static boolean initialized;
    // Bit 6 enables error logging, bit 1 enables debug logging.
    public static int logFlags = 112;

    public SdkUtils() {
        if(!initialized) {
            initialized = true;
        }
    }

    public SdkUtils(final int i) {
    }

    // Re-reads Build.MODEL at most once a day.
    public static synchronized String getDeviceModel() {
        // lastModelTime starts at 0, so the first call reads Build.MODEL. Math.abs also forces a
        // refresh if the clock has moved back by more than a day.
        final long currentTimeMillis = System.currentTimeMillis();
        if(Math.abs(currentTimeMillis - lastModelTime) > 86400000L) {
            lastModelTime = currentTimeMillis;
            deviceModel = Build.MODEL;
        }
        final String deviceModel1 = deviceModel;
        // If Build.MODEL was null, the caller gets "" instead of null.
        if(deviceModel1 == null) {
            return "";
        }
        return deviceModel1;
    }

    // Builds the log tag by prefixing the component name.
    public static String getInternetName(final String older) {
        return StringHelper.concat("SecurityComp10200303: ", older);
    }

    public static StringBuilder newStringBuilder(final String newer) {
        return ViewUtils.createBuilder(newer);
    }

    /**
     * Returns the non-empty strings of the named JSON array. It returns null when the array is
     * absent or empty, or when any exception is thrown, including one caused by a null jsonObject.
     * An array holding only empty strings yields an empty list, not null.
     */
    public static ArrayList parseStringList(final String arrayName, final JSONObject jsonObject) {
        try {
            final JSONArray optJSONArray = jsonObject.optJSONArray(arrayName);
            if(optJSONArray != null && optJSONArray.length() > 0) {
                final int length = optJSONArray.length();
                final ArrayList<String> list = new ArrayList<String>(length);
                for(int i = 0; i < length; ++i) {
                    final String string = optJSONArray.getString(i);
                    if(!TextUtils.isEmpty(string)) {
                        list.add(string);
                    }
                }
                return list;
            }
            return null;
        } catch(Exception ex) {}
        return null;
    }

    public static boolean isListEmpty(List list) {
        return null == list || list.size() == 0;
    }

    /**
     * The format is created on the first call with the locale current at that moment, and the same
     * instance is returned afterwards.
     */
    public static DateFormat getDateFormat() {
        if(dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return dateFormat;
    }

    public static void logError(final String s) {
        // Shifting right by 6 and masking with 1 tests bit 6. The default 112 is binary 1110000,
        // so this bit is set and errors are logged.
        if((SdkUtils.logFlags >> 6 & 0x1) == 0x1) {
            Log.e("TTVideoLog", String.format("<%s>%s", "AppLogWrapper", s));
        }
    }

    public static final void logDebug(final String s, final String s2) {
        // Tests bit 1. The default 112 has this bit clear, so debug lines stay silent until
        // logFlags changes.
        if((SdkUtils.logFlags >> 1 & 0x1) == 0x1) {
            Log.d("TTVideoLog", String.format("<%s>%s", s, s2));
        }
    }

    public static void putPref(final SharedPreferences sharedPreferences, final String s, final String s2) {
        // apply queues the write asynchronously and does not report whether it failed.
        sharedPreferences.edit().putString(s, s2).apply();
    }

    public static void sendMessageStat(final Context context, final String s, final DataMessage dataMessage) {
        final ArrayList<MessageStat> list = new ArrayList<>();
        final String packageName = context.getPackageName();
        // Without a DataMessage, only the package name and the event string are recorded.
        // Otherwise the message type, global id, task id and both extras are copied in.
        list.add(dataMessage == null ? new MessageStat(packageName, s)
                : new MessageStat(dataMessage.getMessageType(), packageName, dataMessage.getGlobalId(), dataMessage.getTaskID(), s,
                null, dataMessage.getStatisticsExtra(), dataMessage.getDataExtra()));
        FileUtils.sendStats(context, list);
    }

    // Reports at most maxErrors inner errors (5 unless configured).
    public static void reportInnerError(final String s, final Throwable t) {
        // While this static field is null, nothing is counted or reported.
        if(com.apm.insight.OooOO0_2.OooO00o != null) {
            // -1 marks an unset limit and is replaced by 5.
            if(ErrorReporterConfig.maxErrors == -1) {
                ErrorReporterConfig.maxErrors = 5;
            }
            boolean b;
            // The counter is raised before the enabled check, so reports suppressed while disabled
            // still use up the quota.
            if(ErrorReporterConfig.errorCount < ErrorReporterConfig.maxErrors) {
                ++ErrorReporterConfig.errorCount;
                b = true;
            }
            else {
                b = false;
            }
            if(b && ErrorReporterConfig.enabled) {
                ErrorReporterConfig.getInstance().reportCustomErr(s, "INNER", t);
            }
        }
    }

    public static void logSdkError(final String s, final String s2) {
        Log.e(getInternetName(s), s2);
    }

    public static void logSdkInfo(final String s, final String s2) {
        Log.i(getInternetName(s), s2);
    }

    // Invokes the identifier method found by reflection, if any.
    @Override
    public String getOaid(Context paramContext) {
        // Both the class and the instance must be present. A null method still yields null.
        final boolean available = OaidHelper.idClass != null && OaidHelper.idInstance != null;
        String result = null;
        if(!available) {
            return null;
        }
        final Object instance = OaidHelper.idInstance;
        if(instance != null) {
            final Method method = OaidHelper.idMethod;
            if(method != null) {
                try {
                    // A non-String result makes the cast throw inside the try, so it is logged and
                    // null is returned.
                    final Object value = method.invoke(instance, paramContext);
                    if(value != null) {
                        result = (String)value;
                    }
                } catch(Exception ex) {
                    Log.e("IdentifierManager", "invoke exception!", ex);
                }
            }
        }
        return result;
    }

    /**
     * Works like parseStringList but compiles each entry. An invalid regex is logged and skipped,
     * so one bad pattern does not drop the rest; the list can end up empty.
     */
    public static ArrayList parsePatternList(final String arrayName, final JSONObject jsonObject) {
        try {
            final JSONArray optJSONArray = jsonObject.optJSONArray(arrayName);
            if(optJSONArray != null && optJSONArray.length() > 0) {
                final int length = optJSONArray.length();
                final ArrayList<Pattern> list = new ArrayList<Pattern>(length);
                for(int i = 0; i < length; ++i) {
                    final String string = optJSONArray.getString(i);
                    if(!TextUtils.isEmpty(string)) {
                        try {
                            list.add(Pattern.compile(string));
                        } catch(PatternSyntaxException e) {
                            Log.e("SdkUtils", "invalid pattern in " + arrayName + ": " + string, e);
                        }
                    }
                }
                return list;
            }
            return null;
        } catch(Exception ex) {}
        return null;
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError and returns normally for any
     * other throwable. A catch-all handler can call this first so these errors still propagate.
     */
    public static void rethrowFatal(final Throwable t) {
        if(t instanceof VirtualMachineError) {
            throw (VirtualMachineError)t;
        }
        if(t instanceof ThreadDeath) {
            throw (ThreadDeath)t;
        }
        if(t instanceof LinkageError) {
            throw (LinkageError)t;
        }
    }
}
