/*
 * Reloads the saved target cookie name from CookieManager's shared preferences and, when one is
 * stored, replaces CookieManager.targetCookie with a new CookieInfo built from it; any exception
 * is only logged.
 */
package net.garvevia;

import android.content.SharedPreferences;
import android.text.TextUtils;

import anet.channel.util.ALog;

public final class CookieRestorer implements Runnable {
	@Override
	public void run() {
		try {
			SharedPreferences sharedPreferences = CookieManager.preferences;
			// Null preferences or an empty or missing name leave targetCookie as it was.
			if (!TextUtils.isEmpty(sharedPreferences == null ? null : sharedPreferences.getString("networksdk_target_cookie_name", null))) {
				SharedPreferences sharedPreferences2 = CookieManager.preferences;
				CookieManager.targetCookie = new CookieManager.CookieInfo(sharedPreferences2 == null ? null : sharedPreferences2.getString("networksdk_target_cookie_name", null));
			}
		} catch (Exception e) {
			ALog.e("anet.CookieManager", "", null, e, new Object[0]);
		}
	}
}
