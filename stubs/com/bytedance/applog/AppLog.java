// Stand-in for the analytics SDK's AppLog (com.bytedance.applog): its static default instance,
// whose presence tells app.analytics2.AppLogChecker that the SDK is there.
package com.bytedance.applog;

public final class AppLog {
    public static final IAppLogInstance a = new IAppLogInstance() {
    };

    private AppLog() {
    }
}
