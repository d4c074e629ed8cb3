/*
 * Holds app and device identifiers and turns them into one flat JSON object.
 */
package app.device;

import com.bytedance.bdtracker.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DeviceInfo  extends p {

  public @Nullable String appId;
  public @Nullable String os;
  public @Nullable String installId;
  public @Nullable String bdDid;
  public @Nullable String channel;
  public @Nullable String appVersion;
  public @Nullable String androidId;
  public @Nullable String imei;
  public @Nullable String oaid;
  public @Nullable String googleAid;
  public @Nullable String userAgent;
  public @Nullable String deviceModel;
  public @Nullable String osVersion;
  public boolean isNewUser;
  public boolean existAppCache;

  @Override
  public final void a(@Nullable JSONObject json) {
  }

  @Override
  @NotNull
  public final JSONObject a() {
    try {
      JSONObject result = new JSONObject();
      // JSONObject.put with a null value removes the key, so null fields are left out, and
      // device_id, caid and ip never appear; the two booleans are always present.
      result.put("aid", this.appId);
      result.put("device_id", (Object)null);
      result.put("bd_did", this.bdDid);
      result.put("install_id", this.installId);
      result.put("os", this.os);
      result.put("caid", (Object)null);
      result.put("androidid", this.androidId);
      result.put("imei", this.imei);
      result.put("oaid", this.oaid);
      result.put("google_aid", this.googleAid);
      result.put("ip", (Object) null);
      result.put("ua", this.userAgent);
      result.put("device_model", this.deviceModel);
      result.put("os_version", this.osVersion);
      result.put("is_new_user", this.isNewUser);
      result.put("exist_app_cache", this.existAppCache);
      result.put("app_version", this.appVersion);
      result.put("channel", this.channel);
      return result;
    } catch (Throwable throwable) {
      // put declares the checked JSONException, which is rethrown here without wrapping.
      throw sneakyThrow(throwable);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
