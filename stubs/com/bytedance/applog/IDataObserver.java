// Stand-in for the analytics SDK's data observer (com.bytedance.applog): the callbacks for ids,
// A/B test values and remote config that app.device.DataObserverDispatcher fans out.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onAbVidsChange(String vids, String extVids);

    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
                       String oldSsid, String newSsid) throws org.json.JSONException;
}
