/*
 * Gathers static helpers for a monitoring and reporting SDK: network classification and error
 * codes, system-property reads, APK channel lookup, hashing and hex encoding, log output, and two
 * RPC uploads. Channel lookup runs in three steps: findSigningBlock locates the signing block in
 * the APK, parseSigningBlock splits it into id-keyed entries, and readChannelInfo turns three of
 * those entries into the sChannelInfo strings, falling back to the ZIP comment. Both uploads read
 * the shared sDataReporter client, which only getInstance sets, so getInstance must run first. An
 * instance also acts as the OAID provider that createProvider returns for one brand, as an
 * ArrayDeque constructor, and as a source of common crash parameters.
 */
package apm.insight.util;

import app.ad.report.MediaHelper;
import app.ad.report.StringHelper;

import oaid.OaidProvider;

import rpc.DeviceRpcClient;
import rpc.ReportTask;

import vendor.HuaweiOaidProvider;
import vendor.LenovoOaidProvider;
import vendor.OppoOaidProvider;
import vendor.SamsungOaidProvider;

import secure.storage.SecurityHelper;

import app.api.Marker;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.apm.applog.AppLog;
import com.apm.insight.ICommonParams;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.helper.ToolHelper;
import app.helper.ViewUtils;

import core.SdkComponent;

import app.monitor.model.DeviceReportResult;
import app.monitor.model.EventPayload;

import signing.SignatureNotFoundException;
import signing.ValuePair;

import filter.ElementFilter;

import meizu.SdkUtils;

import push.stats.AppContextHolder2;
import push.stats.FieldHeader;
import push.stats.FileChecks;
import push.stats.ListHeader;
import push.stats.LogDelegate;
import push.stats.LogStorage;
import push.stats.MapHeader;
import push.stats.ProtocolException2;
import push.stats.SlimException;
import push.stats.XiaomiOaidProvider;

import logging.LogConfig;
import logging.Logger2;

import protocol.ProtocolReader;

import diagnostics.LogManager;

import ad.nativead.FileUtils;

import vivo.VivoIdHelper;
import vivo.VivoIdObserver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApmInsightHelper implements OaidProvider, Marker, ObjectConstructor, SdkComponent, ICommonParams {
    public static boolean sDebugEnabled;
    /**
     * Three channel strings filled by readChannelInfo. The array starts with three nulls. Each
     * call either replaces it or edits it in place.
     */
    public static String[] sChannelInfo = new String[3];
    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    /**
     * Gates only logDebugGdt. The other log helpers consult a separate debug check.
     */
    public static boolean sDebugMode = false;
    /**
     * Created lazily by getInstance, after the shared RPC client has been put in place.
     */
    public static ApmInsightHelper sInstance = null;
    /**
     * The LogConfig last passed to initLogger, stored even when it is null.
     */
    public static LogConfig sLogger = null;
    public static int sStatus;
    /**
     * The same object as DeviceRpcClient.instance once getInstance has run. reportDeviceData and
     * reportJson both read it without a null check.
     */
    public static DeviceRpcClient sDataReporter;
    public static volatile boolean sInitialized;
    /**
     * Set before the reflective call in loadMdidLibrary, so a failed load is logged once and never
     * retried in this process.
     */
    public static volatile boolean sMdidLoaded;
    /**
     * Lowercase digits indexed by a 4-bit nibble (0..15), used by bytesToHex.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns 2 when no network is available, 6 for Wi-Fi, 5 for 3G mobile types,
     * 7 for LTE and 3 otherwise.
     */
    public static int getNetworkType(Context context) {
        // Any failure, such as a missing system service or a denied permission, lands in the catch
        // and yields 3.
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return 2;
            }
            // getType 1 is Wi-Fi and 0 is mobile. Any other type, such as Ethernet, skips both
            // branches and returns 3.
            int type = activeNetworkInfo.getType();
            if (1 == type) {
                return 6;
            }
            if (type == 0) {
                // Mobile subtypes: 13 (LTE) gives 7, the listed 3G-family codes give 5, and
                // anything else gives 3. For example, subtype 1 hits the default and returns 3.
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
                        return 5;
                    case 13:
                        return 7;
                    default:
                        break;
                }
            }
            return 3;
        } catch (Throwable th) {
            return 3;
        }
    }

    /**
     * Maps a network failure to an error code based on its type and message.
     */
    public static int getNetworkErrorCode(Throwable th) {
        // The wrapper's inner throwable replaces it for classification. The wrapper flag is kept,
        // though, so an unmatched wrapped failure still ends as 399 below.
        boolean isSlimException = th instanceof SlimException;
        if (isSlimException) {
            Throwable inner = ((SlimException) th).innerThrowable;
            if (inner != null) {
                th = inner;
            }
        }
        String message = th.getMessage();
        // A cause's message wins over the throwable's own message, even when the cause's message
        // is null, which then becomes "".
        if (th.getCause() != null) {
            message = th.getCause().getMessage();
        }
        message = message == null ? "" : message;
        if (th instanceof SocketTimeoutException) {
            return 105;
        }
        // Messages are matched in this order and the first hit wins. For example, "connect failed:
        // ECONNREFUSED (Connection refused)" returns 103. An unmatched socket message returns 199.
        if (th instanceof SocketException) {
            if (message.indexOf("Network is unreachable") != -1) {
                return 102;
            }
            if (message.indexOf("Connection refused") != -1) {
                return 103;
            }
            if (message.indexOf("Connection timed out") != -1) {
                return 105;
            }
            // This check and the EINVAL check use endsWith, so any text after the suffix prevents
            // a match.
            if (message.endsWith("EACCES (Permission denied)")) {
                return 101;
            }
            if (message.indexOf("Connection reset by peer") != -1) {
                return 109;
            }
            if (message.indexOf("Broken pipe") != -1) {
                return 110;
            }
            if (message.indexOf("No route to host") != -1) {
                return 104;
            }
            if (message.endsWith("EINVAL (Invalid argument)")) {
                return 106;
            }
            return 199;
        }
        // UnknownHostException is not a SocketException, so it is tested separately here and maps
        // to 107.
        if (th instanceof UnknownHostException) {
            return 107;
        }
        if (isSlimException) {
            return 399;
        }
        // 0 means the throwable matched none of the known network failure kinds.
        return 0;
    }

    /**
     * Picks an OAID provider by comparing Build.BRAND case-insensitively against fixed brand
     * lists; an empty brand returns null. The two ROM version properties are checked only after
     * the first group of brands fails, so an unlisted brand running such a ROM still gets the
     * first provider type. The final brand list is tested only after that property check. One
     * brand gets a new ApmInsightHelper, whose getOaid then serves as the lookup. Unknown brands
     * return null.
     */
    public static OaidProvider createProvider() {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.equalsIgnoreCase("huawei") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("华为")) {
            return new HuaweiOaidProvider();
        }
        if (str.equalsIgnoreCase("xiaomi") || str.equalsIgnoreCase("redmi") || str.equalsIgnoreCase("meitu") || str.equalsIgnoreCase("小米") || str.equalsIgnoreCase("blackshark")) {
            return new XiaomiOaidProvider(0);
        }
        if (str.equalsIgnoreCase("vivo")) {
            return new ApmInsightHelper();
        }
        if (str.equalsIgnoreCase("oppo") || str.equalsIgnoreCase("oneplus") || str.equalsIgnoreCase("realme")) {
            return new OppoOaidProvider();
        }
        if (str.equalsIgnoreCase("lenovo") || str.equalsIgnoreCase("zuk")) {
            return new LenovoOaidProvider();
        }
        if (str.equalsIgnoreCase("nubia")) {
            return new SecurityHelper();
        }
        if (str.equalsIgnoreCase("samsung")) {
            return new SamsungOaidProvider();
        }
        String emuiVersion = getSystemPropertyFallback("ro.build.version.emui");
        String harmonyVersion = getSystemPropertyFallback("hw_sc.build.platform.version");
        if (!TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(harmonyVersion)) {
            return new HuaweiOaidProvider();
        }
        if (str.equalsIgnoreCase("meizu") || str.equalsIgnoreCase("mblu")) {
            return new SdkUtils();
        }
        return null;
    }

    /**
     * Calls the hidden two-argument SystemProperties.get(key, "") by reflection. The class object
     * is passed as receiver, which a static method ignores. Any exception leaves the initial "" as
     * the result.
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            value = (String) cls.getMethod("get", String.class, String.class).invoke(cls, key, "");
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Base64-decodes data with default flags, then decrypts it with AES in ECB mode without
     * padding, using the raw bytes of key as the key. The key must therefore be 16, 24 or 32 bytes
     * long, and the decoded data a multiple of 16 bytes; otherwise the catch returns "". Bad
     * Base64 and an empty key also return "".
     */
    public static String decryptAesFixLength(byte[] data, String key) {
        byte[] decoded;
        try {
            decoded = Base64.decode(data, 0);
        } catch (Exception unused) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec);
            // The decrypted bytes are decoded with the platform default charset.
            String plain = new String(cipher.doFinal(decoded));
            // The plain text ends at the first '$'.
            int indexOf = plain.indexOf("$");
            // Without padding, any filler bytes after the '$' are dropped here. When no '$'
            // appears, the whole decrypted block text is returned, filler included.
            return indexOf != -1 ? plain.substring(0, indexOf) : plain;
        } catch (Exception unused2) {
            return "";
        }
    }

    /**
     * Expects the whole signing block as findSigningBlock returns it: an 8-byte size header, then
     * id-value pairs, then a 24-byte footer. Only the pairs region [8, capacity-24) is walked.
     * Each pair is an 8-byte length, a 4-byte id and length-4 value bytes. Values are slices
     * sharing the input's backing array, keyed by id in file order; a repeated id keeps its first
     * position but takes the last value. Example: a 56-byte block has a 24-byte region, which
     * holds exactly one pair of length 16 (id plus 12 value bytes).
     */
    public static LinkedHashMap parseSigningBlock(ByteBuffer byteBuffer) throws SignatureNotFoundException {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        int capacity = byteBuffer.capacity() - 24;
        // A capacity below 8 here means the block is shorter than its 32 bytes of header and
        // footer.
        if (capacity < 8) {
            throw new IllegalArgumentException(MediaHelper.concatWithInt("end < start: ", capacity, " < 8"));
        }
        int capacity2 = byteBuffer.capacity();
        if (capacity > byteBuffer.capacity()) {
            throw new IllegalArgumentException(StringHelper.concatRange("end > capacity: ", capacity, " > ", capacity2));
        }
        // The caller's position and limit are saved and then restored in the finally block, so the
        // input buffer looks untouched even if slicing throws.
        int limit = byteBuffer.limit();
        int position = byteBuffer.position();
        ByteBuffer slice;
        try {
            byteBuffer.position(0);
            byteBuffer.limit(capacity);
            byteBuffer.position(8);
            slice = byteBuffer.slice();
            slice.order(byteBuffer.order());
        } finally {
            byteBuffer.position(0);
            byteBuffer.limit(limit);
            byteBuffer.position(position);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        while (slice.hasRemaining()) {
            i++;
            if (slice.remaining() < 8) {
                throw new SignatureNotFoundException(ToolHelper.concatInt("Insufficient data to read size of APK Signing Block entry #", i));
            }
            long j = slice.getLong();
            // The length covers the id plus the value, so 4 is the minimum. The upper bound keeps
            // the cast to int exact.
            if (j < 4 || j > 2147483647L) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + i + " size out of range: " + j);
            }
            int i2 = (int) j;
            // The next entry's start is computed from the length before the id is read, so the
            // loop always advances by the declared length.
            int position2 = slice.position() + i2;
            // remaining() is checked after the 8 length bytes are consumed, so it counts only the
            // id and value bytes.
            if (i2 > slice.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + i + " size out of range: " + i2 + ", available: " + slice.remaining());
            }
            Integer valueOf = Integer.valueOf(slice.getInt());
            // The value length is the entry length minus the 4 id bytes.
            int i3 = i2 + (-4);
            if (i3 < 0) {
                throw new IllegalArgumentException(ToolHelper.concatInt("size: ", i3));
            }
            int limit2 = slice.limit();
            int position3 = slice.position();
            int i4 = i3 + position3;
            if (i4 < position3 || i4 > limit2) {
                throw new BufferUnderflowException();
            }
            // The limit is narrowed only long enough to cut the value slice, and the finally block
            // restores it.
            slice.limit(i4);
            ByteBuffer slice2;
            try {
                slice2 = slice.slice();
                slice2.order(slice.order());
                slice.position(i4);
            } finally {
                slice.limit(limit2);
            }
            linkedHashMap.put(valueOf, slice2);
            slice.position(position2);
        }
        return linkedHashMap;
    }

    /**
     * Invokes the static InitEntry(Context) method of cls by reflection at most once per process.
     * The flag is set before the call, so a throwing call is logged through Logger2 and never
     * repeated.
     */
    public static void loadMdidLibrary(Context context, Class cls) {
        if (!sMdidLoaded) {
            try {
                sMdidLoaded = true;
                cls.getDeclaredMethod("InitEntry", Context.class).invoke(cls, context);
            } catch (Throwable th) {
                Logger2.error("mdid:load lib error " + th);
            }
        }
    }

    /**
     * Writes at info level under tag "npth" only when the external debug check passes.
     * String.valueOf turns a null message into "null".
     */
    public static void logInfo(String str) {
        if (com.apm.insight.OooOO0_2.OooO0oO.isDebugMode()) {
            Log.i("npth", String.valueOf(str));
        }
    }

    /**
     * Same debug gate and tag as logInfo. The two parts are joined with a single space.
     */
    public static void logPair(String str, String str2) {
        if (com.apm.insight.OooOO0_2.OooO0oO.isDebugMode()) {
            Log.i("npth", str + " " + str2);
        }
    }

    /**
     * Logs the throwable with its stack trace at error level, only when debug mode is on.
     */
    public static void logError(Throwable th) {
        if (com.apm.insight.OooOO0_2.OooO0oO.isDebugMode()) {
            Log.e("npth", "NPTH Catch Error", th);
        }
    }

    /**
     * Skips a value of the given type code, descending into structs, maps, sets and lists
     * until {@code depth} levels are used up.
     */
    public static void skipValue(ProtocolReader protocolReader, byte b, int depth) throws ProtocolException2 {
        MapHeader mapHeader;
        FieldHeader fieldHeader;
        ListHeader listHeader;
        // Each nested value costs one unit of depth. Example: skipValue(reader, 12, 1) on a struct
        // holding one int field recurses with depth 0 for that field and throws before reading it.
        if (depth <= 0) {
            throw new ProtocolException2("Maximum skip depth exceeded");
        }
        int index = 0;
        switch (b) {
            case 2:
                protocolReader.readBool();
                return;
            case 3:
                protocolReader.readByte();
                return;
            case 4:
                protocolReader.readDouble();
                return;
            case 6:
                protocolReader.readI16();
                return;
            case 8:
                protocolReader.readI32();
                return;
            case 10:
                protocolReader.readI64();
                return;
            case 11:
                protocolReader.readBinary();
                return;
            case 12:
                protocolReader.readStructBegin();
                // A field type of 0 marks the end of the struct. Each field body is skipped one
                // level deeper before its field end is read.
                while (true) {
                    byte fieldType = protocolReader.readFieldBegin().type;
                    if (fieldType == 0) {
                        protocolReader.readStructEnd();
                        return;
                    } else {
                        skipValue(protocolReader, fieldType, depth - 1);
                        protocolReader.readFieldEnd();
                    }
                }
            case 13:
                mapHeader = protocolReader.readMapBegin();
                // The key and value of each map entry are skipped at the same reduced depth.
                for (; index < mapHeader.size; index++) {
                    int nextDepth = depth - 1;
                    skipValue(protocolReader, mapHeader.keyType, nextDepth);
                    skipValue(protocolReader, mapHeader.valueType, nextDepth);
                }
                protocolReader.readMapEnd();
                return;
            case 14:
                fieldHeader = protocolReader.readSetBegin();
                // The set header reuses FieldHeader: its id holds the element count and its type
                // holds the element type.
                for (; index < fieldHeader.id; index++) {
                    skipValue(protocolReader, fieldHeader.type, depth - 1);
                }
                protocolReader.readSetEnd();
                return;
            case 15:
                listHeader = protocolReader.readListBegin();
                for (; index < listHeader.size; index++) {
                    skipValue(protocolReader, listHeader.elementType, depth - 1);
                }
                protocolReader.readListEnd();
                return;
            // Unknown type codes, 0 included, consume nothing and return without error.
            default:
                return;
        }
    }

    /**
     * Uses the one-argument SystemProperties.get through getDeclaredMethod with a null receiver.
     * Any Throwable yields "". createProvider relies on this for its two ROM version checks.
     */
    public static String getSystemPropertyFallback(String key) {
        String value = "";
        try {
            value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                    .invoke(null, key);
        } catch (Throwable th) {
        }
        return value;
    }

    /**
     * Loads SystemProperties through AppContextHolder2.loadClass. Any exception is logged and
     * defaultValue is returned instead.
     */
    public static String getSystemPropertyOrDefault(String key, String defaultValue) {
        try {
            return (String) AppContextHolder2.loadClass(null, "android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            Logger2.error("SystemProperties.get: " + e);
            return defaultValue;
        }
    }

    public static void formatPair(String str, String str2) {
        String.format("[%s][%s]", str, str2 == null ? "" : str2);
    }

    public static void stackTraceToString(Throwable th) {
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable unused) {
        }
    }

    /**
     * Before setting obj on [i, i2), removes spans of obj's class that cover exactly that range
     * with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE). Repeated calls therefore do not stack identical
     * spans. Spans of that class with other ranges or flags stay in place.
     */
    public static void setExclusiveSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int i, int i2) {
        for (Object obj2 : spannableStringBuilder.getSpans(i, i2, obj.getClass())) {
            if (spannableStringBuilder.getSpanStart(obj2) == i && spannableStringBuilder.getSpanEnd(obj2) == i2 && spannableStringBuilder.getSpanFlags(obj2) == 33) {
                spannableStringBuilder.removeSpan(obj2);
            }
        }
        spannableStringBuilder.setSpan(obj, i, i2, 33);
    }

    /**
     * Logs at debug level under "ApmInsight" with no debug gate. Text longer than 3072 characters
     * is cut into 3072-character chunks in order. For example, 7000 characters log as 3072, 3072
     * and 856. Null or empty input logs nothing.
     */
    public static void logLongMessage(String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        if (str.length() <= 3072) {
            Log.d("ApmInsight", str);
            return;
        }
        while (str.length() > 3072) {
            String substring = str.substring(0, 3072);
            str = str.substring(3072);
            Log.d("ApmInsight", substring);
        }
        Log.d("ApmInsight", str);
    }

    /**
     * A null context returns null. The first call builds the shared DeviceRpcClient and wraps it.
     * Later calls return sInstance and ignore both arguments.
     */
    public static ApmInsightHelper getInstance(Context context, String str) {
        if (context == null) {
            return null;
        }
        if (sInstance == null) {
            DeviceRpcClient client;
            // The class lock keeps DeviceRpcClient.instance single even when several threads reach
            // this point together.
            synchronized (DeviceRpcClient.class) {
                if (DeviceRpcClient.instance == null) {
                    DeviceRpcClient.instance = new DeviceRpcClient(context, str);
                }
                client = DeviceRpcClient.instance;
            }
            sDataReporter = client;
            sInstance = new ApmInsightHelper();
        }
        return sInstance;
    }

    public static void logDebug(String str) {
        if (com.apm.insight.OooOO0_2.OooO0oO.isDebugMode()) {
            Log.d("npth", String.valueOf(str));
        }
    }

    /**
     * Emits two lowercase hex digits per byte, high nibble first. For example, {0x0f, (byte) 0xa0}
     * becomes "0fa0" and an empty array gives "". Null logs a warning and returns null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            LogManager.getInstance().warn(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        }
        int length = bytes.length;
        if (length + 0 > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        int charCount = length * 2;
        char[] chars = new char[charCount];
        int out = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 0xff brings a negative byte into 0..255, so value >> 4 indexes 0..15.
            int value = bytes[i + 0] & 0xff;
            int next = out + 1;
            char[] digits = HEX_DIGITS;
            chars[out] = digits[value >> 4];
            out = next + 1;
            chars[next] = digits[value & 0xf];
        }
        return new String(chars, 0, charCount);
    }

    public static void logWarning(Throwable th) {
        if (com.apm.insight.OooOO0_2.OooO0oO.isDebugMode()) {
            Log.w("npth", "NPTH Catch Error", th);
        }
    }

    /**
     * Records this package in a shared lock file. Returns false when another package
     * wrote its entry less than 90% of {@code j} seconds ago.
     */
    public static boolean tryAcquireLock(Context context, long j) {
        // The lock is the file lcfp under .vdevdir in the app's files directory; its lines have
        // the form "key:value". Only lines keyed "23" are parsed as "package,millis" and then
        // dropped. Every other well-formed line is kept, and the file is rewritten with the kept
        // lines plus this package's fresh entry. If the directory or file cannot be created, true
        // is returned without writing. Example: with j = 10 the window is 9000 ms, so another
        // package's 5000 ms old entry returns false, while a 9500 ms old one is replaced.
        File file = new File(context.getFilesDir(), "/.vdevdir/");
        if (!FileChecks.ensureDirectory(file)) {
            return true;
        }
        File file2 = new File(file, "lcfp");
        ArrayList arrayList = new ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("23:");
        sb.append(context.getPackageName());
        sb.append(",");
        sb.append(currentTimeMillis);
        String entry = sb.toString();
        if (file2.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file2));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Lines that do not split into exactly two parts on ':' are neither checked
                    // nor kept, so the rewrite removes them.
                    String[] parts = readLine.split(":");
                    if (parts.length != 2) {
                        continue;
                    }
                    if (TextUtils.equals(parts[0], "23")) {
                        String[] values = parts[1].split(",");
                        if (values.length != 2) {
                            continue;
                        }
                        // A non-numeric timestamp throws NumberFormatException. The catch below
                        // clears the kept lines, so only the new entry gets written.
                        long parseLong = Long.parseLong(values[1]);
                        // Entries written by this same package never block. Math.abs also blocks
                        // on timestamps that lie in the future, within the window.
                        if (!TextUtils.equals(values[0], context.getPackageName()) && Math.abs(currentTimeMillis - parseLong) < 1000 * j * 0.9f) {
                            FileUtils.closeQuietly(bufferedReader);
                            return false;
                        }
                    } else {
                        arrayList.add(readLine);
                    }
                }
            } catch (Exception unused) {
                arrayList.clear();
            } catch (Throwable th) {
                FileUtils.closeQuietly(bufferedReader);
                throw th;
            }
            FileUtils.closeQuietly(bufferedReader);
        } else if (!FileUtils.createFile(file2)) {
            return true;
        }
        // The fresh entry always goes last, because no old "23" line is copied over.
        arrayList.add(entry);
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter truncates the file. Each line is flushed as it is written.
            bufferedWriter = new BufferedWriter(new FileWriter(file2));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                bufferedWriter.write((String) it.next());
                bufferedWriter.newLine();
                bufferedWriter.flush();
            }
        } catch (IOException e) {
            Logger2.warn(e.toString());
        } catch (Throwable th) {
            FileUtils.closeQuietly(bufferedWriter);
            throw th;
        }
        FileUtils.closeQuietly(bufferedWriter);
        return true;
    }

    /**
     * Reads the three channel values from the APK Signing Block; the first one falls back
     * to the ZIP file comment when the first two are empty.
     */
    public static void readChannelInfo(Application application) {
        String sourceDir;
        // Entry ids in the order of sChannelInfo's three slots.
        int[] blockIds = {-1721342362, 1903654775, 1903654776};
        try {
            ApplicationInfo applicationInfo = application.getApplicationInfo();
            sourceDir = applicationInfo != null ? applicationInfo.sourceDir : null;
        } catch (Throwable th) {
            sourceDir = null;
        }
        if (TextUtils.isEmpty(sourceDir)) {
            sChannelInfo = new String[]{"", "", ""};
        }
        File apkFile = new File(sourceDir);
        Map signingBlock = null;
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            randomAccessFile = new RandomAccessFile(apkFile, "r");
            fileChannel = randomAccessFile.getChannel();
            // Any missing or malformed block leaves signingBlock null. The earlier sChannelInfo
            // array is then reused below.
            signingBlock = parseSigningBlock((ByteBuffer) findSigningBlock(fileChannel).first);
        } catch (SignatureNotFoundException e) {
            signingBlock = null;
        } catch (IOException e) {
            signingBlock = null;
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                }
            }
        }
        byte[][] blockValues = null;
        if (signingBlock != null) {
            blockValues = new byte[3][];
            for (int i = 0; i < 3; i++) {
                ByteBuffer byteBuffer = (ByteBuffer) signingBlock.get(blockIds[i]);
                if (byteBuffer != null) {
                    // array() works because findSigningBlock reads into a heap buffer. Since
                    // entries are slices, arrayOffset is added to both position and limit.
                    byte[] array = byteBuffer.array();
                    int arrayOffset = byteBuffer.arrayOffset();
                    blockValues[i] = Arrays.copyOfRange(array, byteBuffer.position() + arrayOffset, byteBuffer.limit() + arrayOffset);
                }
            }
        }
        String[] channelInfo = null;
        if (blockValues != null) {
            channelInfo = new String[3];
            for (int i2 = 0; i2 < 3; i2++) {
                try {
                    byte[] value = blockValues[i2];
                    if (value != null) {
                        channelInfo[i2] = new String(value, "UTF-8");
                    } else {
                        channelInfo[i2] = "";
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        // With no block, the previous array is kept and may be edited in place by the steps below.
        if (channelInfo == null) {
            channelInfo = sChannelInfo;
        }
        sChannelInfo = channelInfo;
        // The ZIP comment is read only when slots 0 and 1 are both empty, and it fills slot 0
        // alone; a null result becomes "".
        if (channelInfo.length >= 2 && TextUtils.isEmpty(channelInfo[0]) && TextUtils.isEmpty(sChannelInfo[1])) {
            String comment = readChannelFromZipFileComment(apkFile);
            sChannelInfo[0] = comment == null ? "" : comment;
        }
        String[] current = sChannelInfo;
        // Two characters are cut from each end of the third value. For example, "ab1234cd" becomes
        // "1234". A value of four characters or fewer becomes "".
        if (current.length >= 3 && !TextUtils.isEmpty(current[2])) {
            int length = sChannelInfo[2].length();
            if (length > 4) {
                String[] trimmed = sChannelInfo;
                trimmed[2] = trimmed[2].substring(2, length - 2);
            } else {
                sChannelInfo[2] = "";
            }
        }
    }

    /**
     * Reads an 8-byte marker from the end of the file and checks it with
     * FileUtils.hasCommentMagic. It then reads a short length from the two bytes before the
     * marker, then that many bytes before the length, decoded as UTF-8. Example: a 1000-byte file
     * has its marker at 992 and its length at 990; a length of 12 means the text starts at 978. No
     * marker or a length of 0 or less returns "", and an I/O error returns null.
     */
    private static String readChannelFromZipFileComment(File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                long length = randomAccessFile.length();
                byte[] magic = new byte[8];
                long j = length - 8;
                randomAccessFile.seek(j);
                randomAccessFile.readFully(magic);
                if (!FileUtils.hasCommentMagic(magic)) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return "";
                }
                long j2 = j - 2;
                randomAccessFile.seek(j2);
                // The byte order of the length depends on FileUtils.readShort.
                short commentLength = FileUtils.readShort(randomAccessFile);
                if (commentLength <= 0) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return "";
                }
                randomAccessFile.seek(j2 - commentLength);
                byte[] comment = new byte[commentLength];
                randomAccessFile.readFully(comment);
                String str = new String(comment, "UTF-8");
                try {
                    randomAccessFile.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                return str;
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                return null;
            } catch (FileNotFoundException e6) {
                e6.printStackTrace();
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                }
                return null;
            } catch (IOException e8) {
                e8.printStackTrace();
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                }
                return null;
            } catch (Exception e10) {
                e10.printStackTrace();
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e11) {
                        e11.printStackTrace();
                    }
                }
                return null;
            }
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e12) {
                    e12.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Needs a header of at least 12 bytes. The list holds the header itself, the delay in
     * nanoseconds as 8 native-order bytes, and a fixed 80000000 as 8 native-order bytes. Example:
     * bytes 10 and 11 equal to 0x38 and 0x01 give 312 samples, so 312 * 1000000000 / 48000 =
     * 6500000 ns.
     */
    public static ArrayList buildCodecInitData(byte[] header) {
        // Bytes 10-11 hold a little-endian sample count at 48 kHz, converted here to nanoseconds.
        long delay = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList list = new ArrayList(3);
        list.add(header);
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delay).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * Locates the APK Signing Block just before the ZIP Central Directory and returns it
     * together with its file offset.
     */
    public static ValuePair findSigningBlock(FileChannel fileChannel) throws IOException, SignatureNotFoundException {
        // Tries comment lengths n from 0 up to min(size - 22, 65535). It looks for the record
        // signature at size - 22 - n and accepts it only when the record's stored comment length
        // equals n. Example: a 10000-byte file with no comment is checked first at offset 9978. No
        // match within the range throws IOException.
        long size = fileChannel.size();
        if (size < 22L) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxOffset = size - 22L;
        long maxCommentLength = Math.min(maxOffset, 65535L);
        int commentLength = 0;
        while (true) {
            long candidate = commentLength;
            if (candidate > maxCommentLength) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdOffset = maxOffset - candidate;
            ByteBuffer signature = ByteBuffer.allocate(4);
            fileChannel.position(eocdOffset);
            fileChannel.read(signature);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            signature.order(order);
            // EOCD record signature
            if (signature.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                fileChannel.position(eocdOffset + 20L);
                fileChannel.read(commentLengthBuffer);
                commentLengthBuffer.order(order);
                short storedCommentLength = commentLengthBuffer.getShort(0);
                if (storedCommentLength == commentLength) {
                    ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
                    offsetBuffer.order(order);
                    // size - commentLength - 6 is the central directory offset field, 16 bytes
                    // into the 22-byte record.
                    fileChannel.position(fileChannel.size() - storedCommentLength - 6L);
                    fileChannel.read(offsetBuffer);
                    long centralDirOffset = offsetBuffer.getInt(0);
                    // At least 32 bytes must precede the directory to fit the smallest block, an
                    // 8-byte header plus a 24-byte footer.
                    if (centralDirOffset < 32L) {
                        throw new SignatureNotFoundException(ViewUtils.concatLong("APK too small for APK Signing Block. ZIP Central Directory offset: ",
                                centralDirOffset));
                    }
                    // The footer is the 24 bytes just before the central directory: an 8-byte size
                    // followed by 16 magic bytes.
                    fileChannel.position(centralDirOffset - 24L);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    fileChannel.read(footer);
                    footer.order(order);
                    // APK Signing Block magic
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }
                    long blockSizeInFooter = footer.getLong(0);
                    // The footer size excludes the block's own leading 8-byte size field. The
                    // upper bound keeps 8 plus the size within an int.
                    if (blockSizeInFooter < footer.capacity() || blockSizeInFooter > 2147483639L) {
                        throw new SignatureNotFoundException(ViewUtils.concatLong("APK Signing Block size out of range: ", blockSizeInFooter));
                    }
                    // Example: a footer size of 4088 gives a 4096-byte block read from
                    // centralDirOffset - 4096.
                    int totalSize = (int) (8L + blockSizeInFooter);
                    long blockOffset = centralDirOffset - totalSize;
                    if (blockOffset < 0L) {
                        throw new SignatureNotFoundException(ViewUtils.concatLong("APK Signing Block offset out of range: ", blockOffset));
                    }
                    fileChannel.position(blockOffset);
                    ByteBuffer block = ByteBuffer.allocate(totalSize);
                    fileChannel.read(block);
                    block.order(order);
                    long blockSizeInHeader = block.getLong(0);
                    // The leading size field must equal the footer's size, or the block is
                    // rejected.
                    if (blockSizeInHeader != blockSizeInFooter) {
                        throw new SignatureNotFoundException(ToolHelper.builderWithLong("APK Signing Block sizes in header and footer do not match: ",
                                blockSizeInHeader, " vs ").append(blockSizeInFooter).toString());
                    }
                    Long offset = blockOffset;
                    return new ValuePair<>(block, offset);
                }
            }
            commentLength++;
        }
    }

    /**
     * Returns the first element in iteration order, or defaultValue when the collection is empty.
     */
    public static Object firstOrDefault(AbstractCollection collection, String defaultValue) {
        Iterator iterator = collection.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * Lists are read by index, and an empty list throws NoSuchElementException. Other iterables
     * are walked to the end, and for an empty one the first next() call throws.
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator it = iterable.iterator();
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return next;
    }

    /**
     * Removes matching elements after {@code to} and then every element in [{@code from}, {@code to}).
     */
    public static void removeMatchingTail(List list, ElementFilter elementFilter, int from, int to) {
        // The first loop walks backwards from the end down to index to + 1, so a removal never
        // shifts an index still to be tested. The element at index to is neither tested nor
        // removed. The second loop then removes indexes to - 1 down to from. Example: size 6, from
        // 1, to 3 tests indexes 5 and 4, then removes indexes 2 and 1.
        int size = list.size();
        while (--size > to) {
            if (elementFilter.apply(list.get(size))) {
                list.remove(size);
            }
        }
        while (--to >= from) {
            list.remove(to);
        }
    }

    /**
     * Stores the config and creates the LogStorage singleton once under a double-checked lock.
     * Each call installs a new LogDelegate on Logger2, so later Logger2 calls use the newest
     * config.
     */
    public static void initLogger(Context context, LogConfig logConfig) {
        sLogger = logConfig;
        if (logConfig == null) {
            logConfig = null;
        }
        if (LogStorage.instance == null) {
            synchronized (LogStorage.class) {
                if (LogStorage.instance == null) {
                    LogStorage.instance = new LogStorage(context);
                }
            }
        }
        LogStorage logStorage = LogStorage.instance;
        Logger2.delegate = new LogDelegate(logConfig, logStorage);
    }

    /**
     * Copies the payload into a request with bizType "1" and four bizData keys. It then runs
     * ReportTask on a new thread and polls DeviceRpcClient.lastResult every 50 ms. When nothing
     * arrives in time, null is returned.
     */
    public DeviceReportResult reportDeviceData(EventPayload payload) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();
        request.os = payload.os;
        request.rpcVersion = payload.rpcVersion;
        request.bizType = "1";
        HashMap<String, String> bizData = new HashMap<>();
        request.bizData = bizData;
        bizData.put("apdid", payload.apdid);
        request.bizData.put("apdidToken", payload.apdidToken);
        request.bizData.put("umidToken", payload.umidToken);
        request.bizData.put("dynamicKey", payload.dynamicKey);
        request.deviceData = payload.deviceData;
        DeviceRpcClient client = sDataReporter;
        DataReportService service = client.dataReportService;
        DeviceReportResult reportResult = null;
        if (service != null) {
            // lastResult is cleared first so an earlier call's result is not taken as this one's.
            // The loop ends as soon as the field becomes non-null.
            DeviceRpcClient.lastResult = null;
            new Thread(new ReportTask(client, request)).start();
            // Wait for the background report for up to five minutes.
            for (int i = 300000; DeviceRpcClient.lastResult == null && i >= 0; i -= 50) {
                Thread.sleep(50L);
            }
        }
        DataReportResult result = DeviceRpcClient.lastResult;
        DeviceReportResult converted = new DeviceReportResult();
        if (result != null) {
            converted.success = result.success;
            converted.resultCode = result.resultCode;
            Map<String, String> resultData = result.resultData;
            if (resultData != null) {
                converted.apdid = resultData.get("apdid");
                converted.apdidToken = resultData.get("apdidToken");
                converted.dynamicKey = resultData.get("dynamicKey");
                converted.timeInterval = resultData.get("timeInterval");
                converted.webrtcUrl = resultData.get("webrtcUrl");
                converted.reserved = "";
                // The first and third characters of drmSwitch are copied as one-character strings.
                // For example, "101" gives "1" and "1", while "10" sets only the first.
                String drmSwitch = resultData.get("drmSwitch");
                if (isNotBlank(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        converted.drmSwitchFirst = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        converted.drmSwitchThird = "" + drmSwitch.charAt(2);
                    }
                }
                // apse_degrade is copied only when the key is present, so an absent key leaves the
                // field at its default.
                if (resultData.containsKey("apse_degrade")) {
                    converted.apseDegrade = resultData.get("apse_degrade");
                }
            }
            reportResult = converted;
        }
        return reportResult;
    }

    /**
     * Blank text or a missing service returns false. Otherwise the text goes through gzipBase64 to
     * the log service. Any exception from the call leaves the response null and returns false. A
     * non-blank response must hold a "success" entry, or org.json's get throws JSONException.
     */
    public boolean reportJson(String str) throws JSONException {
        DeviceRpcClient client = sDataReporter;
        // getClass() throws NullPointerException right here when getInstance has not yet set
        // sDataReporter.
        client.getClass();
        if (!isBlank(str)) {
            BugTrackMessageService service = client.bugTrackService;
            if (service != null) {
                String response = null;
                try {
                    response = service.logCollect(gzipBase64(str));
                } catch (Throwable unused) {
                }
                if (!isBlank(response)) {
                    return (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the helper reports no support. Otherwise it returns the cached id. When
     * nothing is cached, it runs one query and registers a content observer on the identifier URI
     * (only once, since the observer is stored), then re-reads the cache, which can still be null.
     */
    @Override
    public String getOaid(Context context) {
        VivoIdHelper.getInstance(context).getClass();
        boolean supported = VivoIdHelper.supported;
        String oaid = null;
        if (!supported) {
            return null;
        }
        VivoIdHelper.getInstance(context).getClass();
        if (VivoIdHelper.supported) {
            oaid = VivoIdHelper.oaid;
            if (oaid == null) {
                VivoIdHelper.queryId(0, null);
                if (VivoIdHelper.oaidObserver == null) {
                    Context appContext = VivoIdHelper.appContext;
                    VivoIdHelper.oaidObserver = new VivoIdObserver(VivoIdHelper.helper, 0);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, VivoIdHelper.oaidObserver);
                }
                oaid = VivoIdHelper.oaid;
            }
        }
        return oaid;
    }

    /**
     * A null map, an absent key and a null value all give "". A non-String value fails the cast.
     */
    public static String getOrEmpty(String key, Map map) {
        if (map == null) {
            return "";
        }
        String value = (String) map.get(key);
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Integer.MAX_VALUE leaves the depth limit out of practical reach.
     */
    public static void skipValue(ProtocolReader protocolReader, byte b) throws ProtocolException2 {
        skipValue(protocolReader, b, Integer.MAX_VALUE);
    }

    /**
     * True for both read-write and read-only mounts, so a true result does not mean the storage is
     * writable.
     */
    public static boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();
        return externalStorageState != null && externalStorageState.length() > 0
                && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro"))
                && Environment.getExternalStorageDirectory() != null;
    }

    /**
     * Two nulls count as equal; a null against a non-null string does not.
     */
    public static boolean equalsNullSafe(String str, String str2) {
        if (str == null) {
            return str2 == null;
        }
        return str.equals(str2);
    }

    /**
     * Null, empty and whitespace-only strings count as blank. Character.isWhitespace does not
     * count the non-breaking space, so a string made only of those is not blank.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            int length = str.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * str.getBytes() uses the platform default charset, unlike sha1Hex, which uses UTF-8, so
     * non-ASCII input may hash differently between the two. A null str throws inside the try, and
     * the catch returns null.
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            if (digest.length > 0) {
                char[] digits = new char[16];
                int i = 0;
                digits[0] = '0';
                digits[1] = '1';
                digits[2] = '2';
                digits[3] = '3';
                digits[4] = '4';
                digits[5] = '5';
                digits[6] = '6';
                digits[7] = '7';
                digits[8] = '8';
                digits[9] = '9';
                digits[10] = 'a';
                digits[11] = 'b';
                digits[12] = 'c';
                digits[13] = 'd';
                digits[14] = 'e';
                digits[15] = 'f';
                char[] chars = new char[digest.length * 2];
                int length = digest.length;
                int out = 0;
                for (; i < length; i++) {
                    byte b = digest[i];
                    int next = out + 1;
                    // >>> on the sign-extended byte followed by & 0xf yields the high nibble. For
                    // example, (byte) 0xa5 becomes 'a' then '5'.
                    chars[out] = digits[b >>> 4 & 0xf];
                    out = next + 1;
                    chars[next] = digits[b & 0xf];
                }
                return new String(chars);
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Logs under "GDT_ADN" with the current thread name, only while sDebugMode is true.
     */
    public static void logDebugGdt(String str) {
        if (sDebugMode) {
            Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().getName() + "\nContent is：" + str);
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Null is ignored, and any Throwable thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * A blank string returns null. Otherwise it hashes the UTF-8 bytes and returns 40 lowercase
     * hex characters. %02x on a Byte prints negative values as two unsigned digits, so (byte) 0xff
     * gives "ff".
     */
    public static String sha1Hex(String str) {
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                builder.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gzips the text and returns it in URL-safe Base64, prefixed with its length as a little-endian int.
     */
    public static String gzipBase64(String str) {
        // The prefix is str.length() in UTF-16 chars, not the UTF-8 byte count, so the two differ
        // for non-ASCII text. For example, "abc" gets the prefix bytes 03 00 00 00. Flag 8 on its
        // own is Base64.URL_SAFE, so the output keeps '=' padding and line breaks every 76
        // characters. Any exception returns "".
        try {
            byte[] lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(str.length());
            OutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, which must happen before the bytes are
            // copied out.
            gzipStream.close();
            byteStream.close();
            byte[] result = new byte[byteStream.toByteArray().length + 4];
            System.arraycopy(lengthBytes, 0, result, 0, 4);
            System.arraycopy(byteStream.toByteArray(), 0, result, 4, byteStream.toByteArray().length);
            return Base64.encodeToString(result, 8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Frame count from the low two bits of the first byte times the frame duration
     * selected by its upper five bits.
     */
    public static long getPacketDuration(byte first, byte second) {
        // Example: first byte 0xfc has code 0, so 1 frame. Its config is 31 with size 3, so 2500
        // << 3 = 20000, giving 20000. Code 3 reads the frame count from the low six bits of the
        // second byte. Configs 12 to 15 use only the lowest bit of size (10000 or 20000). Configs
        // below 12 give 60000 for size 3 and 10000 << size otherwise.
        int toc = first & 0xff;
        int code = toc & 3;
        int frames;
        if (code != 0) {
            frames = 2;
            if (code != 1 && code != 2) {
                frames = second & 0x3f;
            }
        } else {
            frames = 1;
        }
        int config = toc >> 3;
        int size = config & 3;
        return (long) frames * (config >= 16 ? 2500 << size : config >= 12 ? 10000 << (size & 1) : size == 3 ? 60000 : 10000 << size);
    }

    /**
     * Gson's ObjectConstructor hook: each call returns a new empty ArrayDeque.
     */
    @Override
    public Object construct() {
        return new ArrayDeque();
    }

    /**
     * Returns a new empty map on each call, so no extra common parameters are supplied.
     */
    @Override // com.apm.insight.ICommonParams
    public Map getCommonParams() {
        return new HashMap();
    }

    /**
     * Asks AppLog for the instance tied to the context from the external lookup. It returns that
     * instance's device id, or "" when there is none.
     */
    @Override // com.apm.insight.ICommonParams
    public String getDeviceId() {
        AppLog instance = AppLog.getInstance(com.apm.insight.OooOO0_2.OooO0OO().OooO0Oo());
        if (instance != null) {
            return instance.getDid();
        }
        return "";
    }

    /**
     * Patch info, plugin info and session id are all reported as null, not as empty values.
     */
    @Override // com.apm.insight.ICommonParams
    public List getPatchInfo() {
        return null;
    }

    @Override // com.apm.insight.ICommonParams
    public Map getPluginInfo() {
        return null;
    }

    @Override // com.apm.insight.ICommonParams
    public String getSessionId() {
        return null;
    }

    /**
     * The user id is always reported as 0.
     */
    @Override // com.apm.insight.ICommonParams
    public long getUserId() {
        return 0L;
    }
}
