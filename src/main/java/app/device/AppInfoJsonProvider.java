/*
 * Builds the JSON payload for a logger event by copying the stored app-info fields into a fresh
 * object and adding the owner's configured appId.
 */
package app.device;

import org.json.JSONObject;

public final class AppInfoJsonProvider implements Logger3.Event.JsonProvider {

    public final AppContext owner;

    public final JSONObject json;

    public AppInfoJsonProvider(AppContext module, JSONObject appInfo) {
        owner = module;
        json = appInfo;
    }

    @Override
    public JSONObject toJson() {
        JSONObject value = new JSONObject();

        Utils.StringUtils.copyJson(json, value);
        // A failure while adding appId is swallowed, so the copied fields are still returned.
        try {
            value.put("appId", owner.config.appId);
        } catch (Throwable ignored) {

        }

        return value;
    }
}
