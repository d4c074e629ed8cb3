/*
 * Looks up the Google advertising id on a shared executor and waits no longer than the configured
 * timeout for it. A non-empty result is kept in a static volatile cache that later calls return
 * without querying, and a double-checked lock on the class stops concurrent tasks from querying
 * together. When the query fails or comes back empty, the id saved in preferences under google_aid
 * is used instead, and a new id that differs from the saved one is written back.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.GlobalLogger;

public final class GaidFetcher {
    public static volatile String cachedGaid;

    public static String fetchGaid(final Context ctx, final AppConfig config)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The future is not cancelled on timeout, so the task may still finish and fill the cache
        // for later calls.
        Future<String> future = ExecutorHolder.executor.submit(new Callable<String>() {
            @Override
            public String call() {
                if (TextUtils.isEmpty(GaidFetcher.cachedGaid)) {
                    synchronized (GaidFetcher.class) {
                        if (!TextUtils.isEmpty(GaidFetcher.cachedGaid)) {
                            return GaidFetcher.cachedGaid;
                        }
                        String gaid = null;
                        try {
                            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                            if (info != null) {
                                gaid = info.getId();
                            }
                        } catch (Throwable th) {
                            // A missing Play services ads library surfaces as these errors and is
                            // skipped without logging, falling back to the saved id.
                            if (!(th instanceof ClassNotFoundException) && !(th instanceof NoClassDefFoundError)) {
                                GlobalLogger.get().logError("Query Gaid failed", th);
                            }
                            gaid = null;
                        }
                        if (TextUtils.isEmpty(gaid)) {
                            gaid = config.preferences.getString("google_aid", null);
                        } else if (!TextUtils.equals(config.preferences.getString("google_aid", null), gaid)) {
                            AppConfig appConfig = config;
                            if (!TextUtils.isEmpty(gaid) && appConfig != null) {
                                appConfig.preferences.edit().putString("google_aid", gaid).apply();
                            }
                        }
                        // A null result is cached too, but the empty check above makes the next
                        // call query again.
                        GaidFetcher.cachedGaid = gaid;
                    }
                }
                return GaidFetcher.cachedGaid;
            }
        });
        long gaidTimeOutMilliSeconds = config.initConfig.getGaidTimeOutMilliSeconds();
        return future.get(gaidTimeOutMilliSeconds, TimeUnit.MILLISECONDS);
    }
}
