package app.monitor.config;

import java.util.List;

import org.json.JSONObject;

/**
 * Upload settings of one monitor report channel, kept by name in ConfigRegistry.
 */
public interface ReportConfig {
    List<String> reportUrl(String aid);

    boolean getRemoveSwitch();

    int reportCount();

    int reportInterval();

    int reportFailRepeatCount();

    int reportFailRepeatBaseTime();

    JSONObject reportJsonHeaderInfo();
}
