/*
 * Parses a cookie header string and, for the first cookie whose name equals
 * CookieManager.targetCookie's name, copies its text, its domain and the whole raw input onto that
 * CookieInfo, then persists it with save().
 */
package net.garvevia;

import anet.channel.util.ALog;

import java.net.HttpCookie;
import java.util.Iterator;

public final class CookieSaveTask implements Runnable {
	public final String cookie;

	public CookieSaveTask(String string) {
		this.cookie = string;
	}

	@Override
	public void run() {
		String string = this.cookie;
		CookieManager.CookieInfo cookieInfo = CookieManager.targetCookie;
		// With no target set there is nothing to match, so parsing is skipped.
		if (cookieInfo == null) {
			return;
		}
		try {
			// HttpCookie.parse throws on malformed input; the catch below logs it and nothing is
			// saved.
			Iterator<HttpCookie> iterator = HttpCookie.parse(string).iterator();
			while (iterator.hasNext()) {
				HttpCookie httpCookie = iterator.next();
				if (!httpCookie.getName().equals(CookieManager.targetCookie.name)) {
					continue;
				}
				cookieInfo = CookieManager.targetCookie;
				cookieInfo.cookieText = httpCookie.toString();
				cookieInfo = CookieManager.targetCookie;
				cookieInfo.domain = httpCookie.getDomain();
				cookieInfo = CookieManager.targetCookie;
				cookieInfo.rawCookie = string;
				cookieInfo.save();
				break;
			}
		} catch (Exception e) {
			ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e, new Object[0]);
		}
	}
}
