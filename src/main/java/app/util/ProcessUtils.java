/*
 * Finds the current process name and whether the device runs HarmonyOS, caching both in static
 * fields. getProcessName tries three sources in turn: Application.getProcessName on API 28 and
 * later, currentProcessName on ActivityThread through Reflector, then /proc/<pid>/cmdline. It
 * stops at the first non-empty name. isHarmonyOs checks once for a HarmonyOS class and keeps a
 * three-state result, so later calls skip the class lookup.
 */
package app.util;

import util.AppUtil2;
import app.reflect.ReflectionException;
import app.reflect.Reflector;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * @Description 进程工具类
 */
public final class ProcessUtils {

    /**
     * These three values are the states of harmonyState.
     */
    private static final int UNKNOWN = -1;
    private static final int STANDARD = 0;

    /**
     * 华为鸿蒙系统
     */
    private static final int HARMONY_OS = 1;

    /**
     * 当前进程名称
     */
    public static String cachedProcessName;

    /**
     * 鸿蒙系统检测结果：-1 未检测，0 否，1 是
     */
    public static int harmonyState = UNKNOWN;

    public static String getProcessName() {
        // Only a non-empty name counts as cached; null or "" makes every call run all the lookups
        // again.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        String processName = null;
        // Application.getProcessName exists only from API 28 (P), so older devices skip straight
        // to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            try {
                processName = Application.getProcessName();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        cachedProcessName = processName;
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        String name = null;
        try {
            Class<?> activityThreadClazz;
            try {
                // A missing class is wrapped and rethrown, then caught by the outer handler, which
                // leaves name null.
                activityThreadClazz = Class.forName("android.app.ActivityThread");
            } catch (Exception e) {
                throw new ReflectionException(e);
            }
            Reflector reflector = new Reflector(activityThreadClazz);
            // Calls currentProcessName through Reflector on the ActivityThread class and takes its
            // result field as the name.
            name = (String) reflector.call("currentProcessName").result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        cachedProcessName = name;
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        BufferedReader cmdlineReader = null;
        String processInfo = null;
        try {
            // cmdline holds the arguments separated by NUL bytes; ISO-8859-1 turns each byte into
            // exactly one char.
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName2 = new StringBuilder();
            // Reading stops at the first NUL (0) or end of stream (-1), so only the first argument
            // is kept; for example "com.example:push\0" gives "com.example:push".
            while ((c = cmdlineReader.read()) > 0) {
                processName2.append((char) c);
            }
            processInfo = processName2.toString();
        } catch (Throwable throwable) {
            // Ignore
        } finally {
            // The reader may still be null here if opening the file failed.
            AppUtil2.closeQuietly(cmdlineReader);
        }
        // This may store null or "", which the check at the top treats as not cached.
        cachedProcessName = processInfo;
        return cachedProcessName;
    }

    /**
     * 是否是华为鸿蒙系统
     */
    public static boolean isHarmonyOs() {

        // Any state other than UNKNOWN is a stored result, so the class lookup runs only once.
        if (harmonyState != UNKNOWN) {
            return harmonyState == HARMONY_OS ? true : false;
        }

        try {
            // The class is found only when the ohos runtime is present; any Throwable, such as
            // ClassNotFoundException, marks a standard system.
            Class.forName("ohos.utils.system.SystemCapability");
            harmonyState = HARMONY_OS;
        } catch (Throwable e) {
            harmonyState = STANDARD;
        }

        return harmonyState == HARMONY_OS ? true : false;
    }
}
