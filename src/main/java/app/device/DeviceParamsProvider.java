/*
 * Sets up device parameter storage from an AppConfig. It picks a key suffix for local testing,
 * opens a SharedPrefsStore under the configured name and links it to the AccountCache. Unless the
 * config is anonymous it starts a BackgroundTask on a new thread, and it hands any configured
 * account to the cache. clearKey later removes single entries from that store.
 */
package app.device;

import app.task.BackgroundTask;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;

import com.bytedance.applog.InitConfig;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class DeviceParamsProvider {
  public final List<String> tags;
  public final AppContext host;
  public final AccountCache callback;
  public final AppConfig params;
  public final String suffix;
  public static volatile String deviceId;
  public final Context context;
  public final SharedPrefsStore spStore;
  public static String sCachedValue;
  public static String sCachedValue2;
  public static String sCachedValue3;
  public static String sCachedValue4;
  public static String[] sCachedValues;
  public static JSONArray sCachedJsonArray;

  public DeviceParamsProvider(
      AppContext host, Application application, AppConfig params, AccountCache callback) {
    this.tags = Collections.singletonList("DeviceParamsProvider");
    this.host = host;
    this.params = params;
    this.suffix = params.initConfig.getLocalTest() ? "_local" : "";
    this.context = application.getApplicationContext();
    StringList stringList = new StringList();
    this.callback = callback;
    InitConfig config;
    // The inline assignment sets config here, and the anonymous check and getAccount below depend
    // on it.
    this.spStore = new SharedPrefsStore(this.context, (config = params.initConfig).getSpName());
    this.spStore.accountCache = callback;
    if (!config.getAnonymous()) {
      BackgroundTask backgroundTask = new BackgroundTask(1, stringList);
      new Thread(backgroundTask).start();
    }
    final Account account = config.getAccount();

    // Both a cache and an account are needed. The update task is posted to the cache's handler
    // only when listeners are registered; otherwise the account is just stored.
    if (callback != null) {
      if (account != null) {
        callback.account = account;
        if (callback.listeners.size() > 0) {
          callback.handler.post(new AccountUpdateTask(callback, account));
        }
      }
    }
  }

  public final void clearKey(String str) {
    this.spStore.remove(str);
    // Logs at level 0 with the static deviceId, which is still null if nothing has set it.
    host.logger.log(0, this.tags, "DeviceParamsProvider#clear clearKey=" + str + " sDeviceId=" + DeviceParamsProvider.deviceId);
  }
}
