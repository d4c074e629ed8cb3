/*
 * Decides whether a lifecycle page event should be tracked, checking in order that the init config
 * exists and handles lifecycle, that the page class is not ignored, and that fragments are
 * allowed.
 */
package app.device;

import com.bytedance.applog.InitConfig;

/**
 * 生命周期相关的页面统计
 */
public final class LifecycleAutoTrackFilter implements TrackDispatcher.Filter {

    public final PageEvent tracker;

    public LifecycleAutoTrackFilter(PageEvent tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean shouldTrack(AppContext context) {
        InitConfig initConfig = context.getInitConfig();
        // A missing config blocks tracking instead of falling back to defaults.
        if (initConfig == null || !context.getInitConfig().isHandleLifeCycle()) {
            return false;
        }

        // 自动埋点中，忽略相关的页面
        if (context.isAutoTrackPageIgnored(tracker.pageClass)) {
            return false;
        }

        // 自动埋点中，忽略Fragment
        if (tracker.isFragment && context.getInitConfig() != null && !context.getInitConfig().isAutoTrackFragmentEnabled()) {
            return false;
        }
        return true;
    }


}
