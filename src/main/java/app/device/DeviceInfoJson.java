/*
 * Builds a JSON object of app and device identifiers read from a shared AppContext, handed to the
 * logger through its JSON provider callback.
 */
package app.device;

import app.log.Logger3;
import app.helper.AppContext;
import org.json.JSONObject;

public final class DeviceInfoJson implements Logger3.Callbacks.JsonProvider {
  public final AppContext context;

  public DeviceInfoJson(AppContext appContext) {
    context = appContext;
  }

  @Override
  public final JSONObject toJson() {
    JSONObject object = new JSONObject();

    // Any throw stops filling at that key, but the keys already added stay, so callers get a
    // partial object instead of an exception.
    try {
      object.put("appId", context.appInfo.appId);
      // A missing device_id entry becomes an empty string.
      object.put("did", context.deviceConfig.optString("device_id", ""));
      object.put("bdDid", context.bdDid());
      object.put("ssid", context.ssid());
      object.put("installId", context.installId());
      object.put("uuid", context.uuid());
      object.put("uuidType", context.uuidType());
    } catch (Throwable ignored) {
    }

    return object;
  }
}
