/*
 * Supplies fixed fallback report settings: null report URLs and null JSON header info, the remove
 * switch off, and constants 100, 120, 4 and 15 returned as report count, interval, fail repeat
 * count and fail repeat base time.
 */
package app.monitor.config;

import java.util.List;

import org.json.JSONObject;

public final class DefaultConfig implements ReportConfig {
    @Override
    public final List<String> reportUrl(String aid) {
        return null;
    }

    @Override
    public final boolean getRemoveSwitch() {
        return false;
    }

    @Override
    public final int reportCount() {
        return 100;
    }

    @Override
    public final int reportInterval() {
        return 120;
    }

    @Override
    public final int reportFailRepeatCount() {
        return 4;
    }

    @Override
    public final int reportFailRepeatBaseTime() {
        return 15;
    }

    @Override
    public final JSONObject reportJsonHeaderInfo() {
        return null;
    }
}
