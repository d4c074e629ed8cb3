/*
 * Forwards loaded OAID values as message 17 to the host's handler. This happens only when the
 * device header exists, holds no "oaid" key yet, and the map is non-null.
 */
package app.device;

import java.util.Map;

public final class OaidResultHandler implements OaidListener {

    public final EngineContext host;

    public OaidResultHandler(EngineContext moduleHost) {
        host = moduleHost;
    }

    @Override
    public void onOaidLoaded(Map<String, String> oaidMap) {
        // JSONObject.opt returns null for a missing key, so an OAID already in the header is never
        // replaced.
        if (host.deviceManager.getHeader() != null && host.deviceManager.getHeader().opt("oaid") == null && oaidMap != null) {
            host.handler.obtainMessage(17, oaidMap).sendToTarget();
        }
    }

}
