package app.analytics2;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;

public final class AppLogChecker {

	public static Class<?> appLogClass;

	/**
	 * The class is cached under the class lock after the first success. Any exception or error returns
	 * false, and the next call retries.
	 */
	public static boolean isAvailable() {
		boolean result = false;
		try {
			synchronized (AppLogChecker.class) {
				if (appLogClass == null) {
					// reading the static field forces AppLog to be loaded and initialized
					IAppLogInstance appLogInstance = AppLog.a;
					appLogClass = AppLog.class;
				}
				if (appLogClass != null) {
					result = true;
				}
			}
		} catch (Throwable e) {
			return false;
		}
		return result;
	}
}
