/*
 * Static helpers for stats and reporting code: network-type tagging, hex-encoded AES encryption
 * and decryption, a DES/AES decrypt that remembers which cipher worked, logcat capture into a JSON
 * array, throttled user-profile upload, and small hex and map utilities. Static fields carry state
 * across calls. decryptTag caches the cipher to try first and is persisted in preferences, keySeed
 * caches the seed behind getDecryptKey, and netType holds the tag that refreshNetworkType writes
 * through setNetworkTag. The two lastProfile arrays, indexed like opNames, are read by
 * uploadUserProfile to throttle uploads. Several methods swallow exceptions and return null, -1 or
 * an empty string instead of throwing.
 */
package push.stats;

import crypto.ByteCodec;
import crypto.KeyDerive;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.apm.insight.OooOO0_2;
import com.apm.insight.runtime.ConfigManager;
import com.google.gson.internal.o000oOoO_2;
import com.google.gson.internal.o00O0O_2;
import com.google.gson.internal.o00Oo0_2;
import com.heytap.msp.push.encrypt.AESEncrypt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import startup.StartupTimer;

import apm.json.LogcatDumper;

import report.ReportListener;

import app.device.AppContext;
import app.device.CommonUtils;
import app.device.EngineContext;
import app.device.ProfileCallback;
import app.device.ProfileReportTask;

import prefs.PrefsHolder;

import seed.SeedProvider;

import app.pay.cashier.SdkUtils;

import logging.Logger2;

import app.ad.report.MediaHelper;

import app.helper.ToolHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkHelper implements o00Oo0_2 {
    public static ConfigHolder configHolder;
    /**
     * Cipher name that decryptWithFallback tries first, "DES" or "AES"; loaded lazily from the
     * "decryptTag" preference with DES as the default, and replaced whenever the other cipher
     * succeeds.
     */
    public static String decryptTag;
    public static int netTypeCode = -1;
    /**
     * Latest network tag; null when there is no network, no usable cellular subtype, or the last
     * refresh failed.
     */
    public static String netType;
    /**
     * Cached seed for getDecryptKey, filled from SeedProvider the first time it is found empty.
     */
    public static String keySeed = "";
    /**
     * Lowercase digits for bytesToHex; aesEncryptHex uses its own uppercase table, so the two
     * helpers differ in letter case.
     */
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Header field names copied into the profile upload; the JSONObject(JSONObject, String[])
     * constructor leaves out names that have no value in the source header.
     */
    public static final String[] paramKeys = {"", "region", "", "package", "app_version", "sdk_version", "os_version", "device_model", "resolution", "language", "timezone", "access", "display_name", "channel", "carrier", "app_language", "app_region", "tz_name", "tz_offset", "install_id", "openudid", "", "", "manifest_version_code", "device_manufacturer", "clientudid", "", "display_density", "os_api", "update_version_code", "density_dpi", "version_code", "sim_serial_number", "release_build", "udid", "", "google_aid"};
    /**
     * opIndex selects both the API path segment here and the slot in lastProfileHashes and
     * lastProfileTimes, so it must be 0 or 1.
     */
    public static final String[] opNames = {"setOnce", "synchronize"};
    /**
     * Per-operation hash of the last profile string; -1 until a value is stored.
     */
    public static final int[] lastProfileHashes = {-1, -1};
    /**
     * Per-operation time of the last upload; the initial -1 makes the 60 s interval check pass on
     * the first call.
     */
    public static final long[] lastProfileTimes = {-1, -1};

    /**
     * True only once the startup timer has a start time other than -1 and more than 5000 ms of
     * uptime have passed since it; startTime must come from the same uptime clock for the
     * difference to mean anything.
     */
    public static boolean isStale() {
        StartupTimer timer = StartupTimer.getInstance();
        if (timer.startTime != -1) {
            long cur = SystemClock.uptimeMillis();
            if (cur - timer.startTime > 5000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 for network type 0, 1 for types 1 and 6, and -1 for any other type, no network or
     * an error, and updates netType through setNetworkTag on every path.
     */
    public static int refreshNetworkType() {
        int type = -1;
        try {
            NetworkInfoCache netInfo = ClientInfo.getNetworkInfo();
            if (netInfo != null) {
                if (netInfo.getType() == 0) {
                    String netTypeStr = netInfo.getSubtypeName();
                    String netTypeTag = null;
                    if (!TextUtils.isEmpty(netTypeStr)) {
                        // An empty subtype or one equal to "UNKNOWN" in any case gives a null tag;
                        // otherwise the subtype name itself becomes the tag, for example "LTE".
                        netTypeTag = !"UNKNOWN".equalsIgnoreCase(netTypeStr) ? "" + netTypeStr : null;
                    }
                    setNetworkTag(netTypeTag);
                    type = 0;
                } else if (netInfo.getType() == 1 || netInfo.getType() == 6) {
                    type = 1;
                    // setNetworkTag treats this marker specially and never stores it, so netType
                    // either keeps its value or is cleared.
                    setNetworkTag("WIFI-ID-UNKNOWN");
                } else {
                    setNetworkTag(null);
                    type = -1;
                }
            } else {
                setNetworkTag(null);
            }
            return type;
        } catch (Exception e) {
            // On failure the tag is cleared as well, so netType never keeps a value from before
            // the error.
            Logger2.warn("DisconnectStatsHelper getNetType occurred error: " + e.getMessage());
            setNetworkTag(null);
            return -1;
        }
    }

    /**
     * Encrypts the platform-default-charset bytes of str with AES/CBC/PKCS5Padding under the
     * derived key and IV, and returns the ciphertext as uppercase hex; any failure, including a
     * null str, yields null. PKCS5 pads to 16-byte blocks, so a 5-byte input gives one block and
     * 32 hex characters.
     */
    public static String aesEncryptHex(String str) {
        byte[] tempDataBase64 = null;
        try {
            byte[] dKey = KeyDerive.derive(new byte[]{});
            byte[] tempData = str.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(dKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // falls back to a zero IV when the IV cannot be derived
            byte[] iv = new byte[16];
            try {
                byte[] ivRaw = "".getBytes("UTF-8");
                iv = KeyDerive.derive(ByteCodec.encode(ivRaw));
            } catch (Exception e) {
            }
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec, ivSpec);
            tempDataBase64 = cipher.doFinal(tempData);
        } catch (Exception e2) {
        }
        if (tempDataBase64 != null) {
            StringBuffer sb = new StringBuffer(tempDataBase64.length * 2);
            for (int i = 0; i < tempDataBase64.length; i++) {
                // Masking after the shift keeps the index in 0..15 for negative bytes: 0xAB is
                // -85, -85 >> 4 is -6, and -6 & 15 is 10, giving 'A'.
                sb.append("0123456789ABCDEF".charAt((tempDataBase64[i] >> 4) & 15));
                sb.append("0123456789ABCDEF".charAt(tempDataBase64[i] & 15));
            }
            return sb.toString();
        }
        return null;
    }

    // Key is the seed with each pair of bytes swapped.
    public static String getDecryptKey() {
        // The seed is decoded only once and then reused from the static field.
        if (TextUtils.isEmpty(keySeed)) {
            keySeed = new String(SeedProvider.decode(""));
        }
        byte[] bytes = new byte[0];
        String str = keySeed;
        if (str != null) {
            try {
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                bytes = new byte[0];
            }
        }
        int len = bytes.length;
        // An odd trailing byte is left in place: bytes a b c d e become b a d c e.
        int loop = len % 2 == 0 ? len : len - 1;
        for (int i = 0; i < loop; i += 2) {
            byte mid = bytes[i];
            bytes[i] = bytes[i + 1];
            bytes[i + 1] = mid;
        }
        return new String(bytes, Charset.forName("UTF-8"));
    }

    /**
     * Dumps logcat through LogcatDumper with the count and level from the crash config, optionally
     * waits j ms, then reads the dump file line by line into a JSONArray. It returns null when the
     * path is empty or reading fails; any other throwable is passed to InnerErrorReporter and also
     * yields null.
     */
    public static JSONArray readLogcatLines(long j, String str) {
        ConfigManager config = OooOO0_2.OooO0oO;
        int dumpCount = config.getLogcatDumpCount();
        int logLevel = config.getLogcatLevel();
        try {
            String str2 = LogcatDumper.dump(dumpCount, logLevel, str).getAbsolutePath();
            // The wait comes after the dump and before the file is read; j of zero or less skips
            // it.
            if (j > 0) {
                SystemClock.sleep(j);
            }
            if (TextUtils.isEmpty(str2)) {
                return null;
            }
            BufferedReader bufferedReader = null;
            try {
                JSONArray array = new JSONArray();
                bufferedReader = new BufferedReader(new FileReader(str2));
                File file = new File(str2);
                long length = file.length();
                long j2 = 512000;
                // only the last part of a large dump is read
                if (length > j2) {
                    // The cap is 512000 characters: for a 600000-byte file the reader skips 88000
                    // and starts mid-line, so the first array entry can be a partial line.
                    bufferedReader.skip(file.length() - j2);
                }
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    array.put(line);
                }
                return array;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on every exit from the inner try, including the IOException path, so the
                // reader is closed before returning.
                SdkUtils.closeQuietly(bufferedReader);
            }
        } catch (Throwable th) {
            InnerErrorReporter.report("", th);
            return null;
        }
    }

    /**
     * Sends a profile to the v3 userprofile API for opNames[opIndex], throttled per operation. A
     * non-null reportListener must be a ProfileCallback, since every outcome casts it: onFail(4)
     * when under 60 s have passed, onFail(3) when the device id, app id or base URL is empty, and
     * onSuccess with no request when the profile is null or its string hash matches the stored
     * one. Otherwise a ProfileReportTask does the upload and reports through a new
     * ProfileCallback.
     */
    public static void uploadUserProfile(EngineContext context, int opIndex, JSONObject profile, ReportListener reportListener, Handler reportHandler) {
        // With lastProfileTimes[opIndex] at -1 the first call passes; a second call 30 s after the
        // stored time fails with code 4.
        boolean intervalOk = System.currentTimeMillis() - lastProfileTimes[opIndex] > 60000;
        boolean profileChanged = profile != null && lastProfileHashes[opIndex] != profile.toString().hashCode();
        context.appContext.logger.debug(9, null, "exec " + opIndex + ", " + intervalOk + ", " + profileChanged);
        if (!intervalOk) {
            if (reportListener != null) {
                ((ProfileCallback) reportListener).onFail(4);
                return;
            }
            return;
        }
        if (profileChanged) {
            Application deviceContext = context.appContext.application;
            String did = context.appContext.getDid();
            String appId = context.appContext.appId;
            AppContext appContext = context.appContext;
            String baseUrl = context.getUriConfig().baseUrl;
            if (TextUtils.isEmpty(did) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(baseUrl)) {
                if (reportListener != null) {
                    ((ProfileCallback) reportListener).onFail(3);
                    return;
                }
                return;
            }
            // For opIndex 0 this gives baseUrl followed by
            // /service/api/v3/userprofile/<appId>/setOnce.
            String url = MediaHelper.concat(baseUrl, String.format("/service/api/v3/userprofile/%s/%s", appId, opNames[opIndex]));
            JSONObject header = appContext.getHeader();
            JSONObject data = new JSONObject();
            try {
                JSONObject objHeader = null;
                if (header != null) {
                    try {
                        // Keeps only the paramKeys fields, then replaces sdk_version and tz_offset
                        // with their normalized forms; if any of this throws, the upload falls
                        // back to an empty header object.
                        objHeader = new JSONObject(header, paramKeys);
                        objHeader.put("sdk_version", CommonUtils.Codec.normalize(header.optString("sdk_version")));
                        objHeader.put("tz_offset", CommonUtils.Codec.normalize(header.opt("tz_offset")));
                    } catch (JSONException e) {
                        appContext.logger.error(9, "JSON handle failed", e);
                        objHeader = null;
                    }
                }
                if (objHeader == null) {
                    objHeader = new JSONObject();
                }
                data.put("header", objHeader);
                data.put("profile", profile);
                // The user block takes device_id, user_id and ssid from the header and stays empty
                // when there is no header.
                JSONObject objUser = new JSONObject();
                if (header != null) {
                    objUser.put("device_id", header.opt("device_id"));
                    objUser.put("user_id", header.opt("user_id"));
                    objUser.put("ssid", header.opt("ssid"));
                }
                data.put("user", objUser);
            } catch (JSONException e) {
                appContext.logger.error(9, "JSON handle failed", e);
            }
            ProfileCallback callback = new ProfileCallback(opIndex, profile, reportListener);
            ProfileReportTask reportTask = new ProfileReportTask(appContext, url, appId, data, callback, deviceContext);
            // With a handler the task runs on that handler's thread; without one it runs
            // synchronously on the caller, and on the main looper this only logs a debug message
            // before running anyway.
            if (reportHandler != null) {
                reportHandler.post(reportTask);
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                appContext.logger.debug(9, null, "Not allowed on main looper");
            }
            reportTask.run();
            return;
        }
        if (reportListener != null) {
            ((ProfileCallback) reportListener).onSuccess();
        }
    }

    /**
     * Reverses aesEncryptHex: parses two hex characters per byte in either case, decrypts with the
     * same key and IV, and builds a string with the platform-default charset. Bad hex, a null
     * input or a padding failure yields null, and with an odd-length input the last character is
     * ignored because len is length / 2.
     */
    public static String aesDecryptHex(String str) {
        try {
            byte[] dKey = KeyDerive.derive(new byte[]{});
            int len = str.length() / 2;
            byte[] tempData = new byte[len];
            for (int i = 0; i < len; i++) {
                tempData[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
            }
            SecretKeySpec keySpec = new SecretKeySpec(dKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // falls back to a zero IV when the IV cannot be derived
            byte[] iv = new byte[16];
            try {
                byte[] ivRaw = "".getBytes("UTF-8");
                iv = KeyDerive.derive(ByteCodec.encode(ivRaw));
            } catch (Exception e) {
            }
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, ivSpec);
            tempData = cipher.doFinal(tempData);
            return new String(tempData);
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Returns lowercase hex, two characters per byte, for example {0x0F, (byte) 0xA0} gives
     * "0fa0"; a null array throws NullPointerException with a message.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes != null) {
            int offset = 0 + 0;
            int length = bytes.length;
            if (offset + length > bytes.length) {
                throw new IndexOutOfBoundsException();
            }
            int hexLength = length * 2;
            char[] buf = new char[hexLength];
            int c = 0;
            for (int i = 0; i < length; i++) {
                // The & 255 turns the signed byte into 0..255 so that >> 4 and & 15 both index
                // 0..15.
                int bbyte = bytes[offset + i] & 255;
                int i2 = c + 1;
                char[] cArr = hexDigits;
                buf[c] = cArr[bbyte >> 4];
                c = i2 + 1;
                buf[i2] = cArr[bbyte & 15];
            }
            return new String(buf, 0, hexLength);
        }
        throw new NullPointerException("bytes is null");
    }

    /**
     * Synchronized on the class so that concurrent refreshNetworkType calls write netType one at a
     * time.
     */
    public static synchronized void setNetworkTag(String netTypeTag) {
        if ("WIFI-ID-UNKNOWN".equals(netTypeTag)) {
            if (netType == null || !netType.startsWith("")) {
                netType = null;
            }
        } else {
            netType = netTypeTag;
        }
        List<String> samplingCodes = SamplingSwitch.samplingCodes;
    }

    /**
     * The exception must not be null, because its stack trace is printed even when str is empty.
     */
    public static void logError(String str, Exception exception) {
        if (!TextUtils.isEmpty(str)) {
            Log.e("HttpProxyCacheDebuger", str);
        }
        exception.printStackTrace();
    }

    // Tries the remembered cipher first and stores the other one when it is the one that works.
    public static String decryptWithFallback(String data) {
        SdkUtils.logDebug("sdkDecrypt start data " + data);
        // Loaded on first use and reused afterwards, so only a cipher switch changes it.
        if (TextUtils.isEmpty(decryptTag)) {
            SharedPreferences preferences = PrefsHolder.Holder.INSTANCE.getPreferences();
            decryptTag = preferences != null ? preferences.getString("decryptTag", "DES") : "DES";
        }
        boolean isDesDecrypt = "DES".equals(decryptTag);
        String decrypData = "";
        if (isDesDecrypt) {
            SdkUtils.logDebug("sdkDecrypt start DES");
            if (!TextUtils.isEmpty(data)) {
                boolean success = true;
                try {
                    decrypData = o000oOoO_2.OooO0O0(data, getDecryptKey());
                    SdkUtils.logDebug("sdkDecrypt desDecrypt des data " + decrypData);
                } catch (Exception e) {
                    SdkUtils.logDebug("sdkDecrypt DES excepiton " + e.toString());
                    success = false;
                }
                // An empty result counts as failure even when no exception was thrown.
                if (TextUtils.isEmpty(decrypData)) {
                    success = false;
                }
                if (!success) {
                    try {
                        decrypData = AESEncrypt.decrypt("", data);
                        // The tag switches as soon as the fallback returns without throwing, even
                        // if its result is empty, and commit writes it to preferences
                        // synchronously.
                        decryptTag = "AES";
                        SharedPreferences preferences = PrefsHolder.Holder.INSTANCE.getPreferences();
                        if (preferences != null) {
                            preferences.edit().putString("decryptTag", decryptTag).commit();
                        }
                        SdkUtils.logDebug("sdkDecrypt desDecrypt aes data " + decrypData);
                    } catch (Exception e2) {
                        SdkUtils.logDebug("sdkDecrypt AES excepiton " + e2.toString());
                    }
                }
            }
        } else {
            SdkUtils.logDebug("sdkDecrypt start AES");
            if (!TextUtils.isEmpty(data)) {
                boolean success2 = true;
                try {
                    // AES path mirrors the DES one: an exception or an empty result triggers the
                    // DES fallback, which then becomes the remembered cipher.
                    decrypData = AESEncrypt.decrypt("", data);
                    SdkUtils.logDebug("sdkDecrypt aesDecrypt aes data " + decrypData);
                } catch (Exception e3) {
                    SdkUtils.logDebug("sdkDecrypt AES excepiton " + e3.toString());
                    success2 = false;
                }
                if (TextUtils.isEmpty(decrypData)) {
                    success2 = false;
                }
                if (!success2) {
                    try {
                        decrypData = o000oOoO_2.OooO0O0(data, getDecryptKey());
                        decryptTag = "DES";
                        SharedPreferences preferences = PrefsHolder.Holder.INSTANCE.getPreferences();
                        if (preferences != null) {
                            preferences.edit().putString("decryptTag", decryptTag).commit();
                        }
                        SdkUtils.logDebug("sdkDecrypt aesDecrypt des data " + decrypData);
                    } catch (Exception e4) {
                        SdkUtils.logDebug("sdkDecrypt DES excepiton " + e4.toString());
                    }
                }
            }
        }
        // Returns an empty string for empty input or when the first attempt threw and the fallback
        // failed too.
        return decrypData;
    }

    public static void logInfo(String str) {
        if (str != null && !TextUtils.isEmpty(str)) {
            Log.i("HttpProxyCacheDebuger", str);
        }
    }

    /**
     * Zero and negative sizes throw IllegalArgumentException whose message ends with the rejected
     * value.
     */
    public static void checkBufferSize(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException(ToolHelper.concatInt("bufferSize > 0 required but it was ", i));
        }
    }

    /**
     * Sums the map's values and skips nulls, so an empty map gives 0.0; every value must be a
     * Float or the loop throws ClassCastException.
     */
    public static Float sumFloatValues(HashMap map) {
        float value = 0.0f;
        for (Float list : (Collection<Float>) map.values()) {
            if (list != null) {
                value += list.floatValue();
            }
        }
        return Float.valueOf(value);
    }

    /**
     * Adds l to the value stored under str and stores the sum, or stores l when there is none;
     * with {"a": 3} and l = 4 it stores and returns 7. A null map returns -1 without storing
     * anything.
     */
    public static Long accumulateLong(HashMap map, String str, Long l) {
        if (map == null) {
            return -1L;
        }
        Long value = (Long) map.get(str);
        if (value != null) {
            l = Long.valueOf(l.longValue() + value.longValue());
        }
        map.put(str, l);
        return l;
    }

    @Override
    public Object OooO0OO() {
        return new o00O0O_2<>();
    }
}
