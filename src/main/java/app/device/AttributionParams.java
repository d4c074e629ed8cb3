/*
 * Holds attribution and deeplink fields and converts them to and from a JSONObject keyed by
 * snake_case names. a() builds an object from the current field values, and a(JSONObject)
 * overwrites every field from one. An object written by a() reads back to the same values, because
 * null strings are left out and absent keys read back as null.
 */
package app.device;

import com.bytedance.bdtracker.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class AttributionParams extends p {
  @Nullable
  public String name;
  @Nullable
  public String deeplinkValue;
  @Nullable
  public String utmCampaign;
  @Nullable
  public String utmSource;
  @Nullable
  public String utmMedium;
  @Nullable
  public String utmContent;
  @Nullable
  public String utmTerm;
  @Nullable
  public String trShareUser;
  @Nullable
  public String trAdmaster;
  @Nullable
  public String trParam1;
  @Nullable
  public String trParam2;
  @Nullable
  public String trParam3;
  @Nullable
  public String trParam4;
  @Nullable
  public String trDp;
  public boolean isRetargeting;
  public int reengagementWindow;
  public long reengagementTime;
  @Nullable
  public String token;

  @Override
  @NotNull
  public final JSONObject a() {
    // JSONObject.put removes the key when given a null value, so unset string fields are left out
    // of the result rather than written as JSON null.
    try {
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("name", this.name);
      jSONObject.put("utm_campaign", this.utmCampaign);
      jSONObject.put("utm_source", this.utmSource);
      jSONObject.put("utm_medium", this.utmMedium);
      jSONObject.put("utm_content", this.utmContent);
      jSONObject.put("utm_term", this.utmTerm);
      jSONObject.put("tr_shareuser", this.trShareUser);
      jSONObject.put("tr_admaster", this.trAdmaster);
      jSONObject.put("tr_param1", this.trParam1);
      jSONObject.put("tr_param2", this.trParam2);
      jSONObject.put("tr_param3", this.trParam3);
      jSONObject.put("tr_param4", this.trParam4);
      jSONObject.put("tr_dp", this.trDp);
      // The boolean and the two number fields are always written, so these three keys appear even
      // when every string field is null.
      jSONObject.put("is_retargeting", this.isRetargeting);
      jSONObject.put("reengagement_window", this.reengagementWindow);
      jSONObject.put("reengagement_time", this.reengagementTime);
      jSONObject.put("deeplink_value", this.deeplinkValue);
      jSONObject.put("token", this.token);
      return jSONObject;
    } catch (Throwable thrown) {
      // put declares the checked JSONException; rethrow passes it, or any other throwable, up
      // unchanged instead of wrapping it. The throw keyword only satisfies the compiler, since
      // rethrow never returns.
      throw rethrow(thrown);
    }
  }

  @Override
  public final void a(@Nullable JSONObject jSONObject) {
    // A null argument leaves every field as it was. A non-null one replaces all eighteen fields,
    // so a missing key resets its field: strings to null, isRetargeting to false and the two
    // numbers to 0.
    if (jSONObject != null) {
      // The null fallback keeps an absent key as null rather than an empty string, which matches
      // what a() leaves out.
      this.name = jSONObject.optString("name", null);
      this.utmCampaign = jSONObject.optString("utm_campaign", null);
      this.utmSource = jSONObject.optString("utm_source", null);
      this.utmMedium = jSONObject.optString("utm_medium", null);
      this.utmContent = jSONObject.optString("utm_content", null);
      this.utmTerm = jSONObject.optString("utm_term", null);
      this.trShareUser = jSONObject.optString("tr_shareuser", null);
      this.trAdmaster = jSONObject.optString("tr_admaster", null);
      this.trParam1 = jSONObject.optString("tr_param1", null);
      this.trParam2 = jSONObject.optString("tr_param2", null);
      this.trParam3 = jSONObject.optString("tr_param3", null);
      this.trParam4 = jSONObject.optString("tr_param4", null);
      this.isRetargeting = jSONObject.optBoolean("is_retargeting");
      // optInt and optLong also accept numeric strings, so "30" gives 30, and they fall back to 0
      // for other values.
      this.reengagementWindow = jSONObject.optInt("reengagement_window");
      this.reengagementTime = jSONObject.optLong("reengagement_time");
      this.trDp = jSONObject.optString("tr_dp", null);

      this.deeplinkValue = jSONObject.optString("deeplink_value", null);

      this.token = jSONObject.optString("token", null);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
