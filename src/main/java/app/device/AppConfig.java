package app.device;

import android.content.SharedPreferences;

/**
 * The analytics settings that the upload control reads: its preferences file and whether
 * congestion control is on.
 */
public final class AppConfig {
    public final SharedPreferences prefs;
    public final CongestionProvider congestionProvider;

    public AppConfig(SharedPreferences prefs, CongestionProvider congestionProvider) {
        this.prefs = prefs;
        this.congestionProvider = congestionProvider;
    }

    public interface CongestionProvider {
        boolean isCongestionControlEnable();
    }
}
