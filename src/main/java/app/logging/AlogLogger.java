/*
 * Declares a logging interface registered under the ATS name "alog", where each method carries a
 * numeric ATSMethod id.
 */
package app.logging;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

@ATSApi("alog")
public interface AlogLogger {
    /**
     * The ids skip 2, 8 and 12, and every method is void with no parameters.
     */
    @ATSMethod(1)
    void stop();

    @ATSMethod(3)
    void start();

    @ATSMethod(4)
    void setLevel();

    @ATSMethod(5)
    void i();

    @ATSMethod(6)
    void w();

    @ATSMethod(7)
    void getFilePath();

    @ATSMethod(9)
    void setRemoteLevel();

    @ATSMethod(10)
    void setLevelToUi();

    @ATSMethod(11)
    void getLevel();

    @ATSMethod(13)
    void e();

    @ATSMethod(14)
    void flush();

    @ATSMethod(15)
    void onACTION_POWER_CONNECTED();

    @ATSMethod(16)
    void isLoaded();

    @ATSMethod(17)
    void getImpl();
}
