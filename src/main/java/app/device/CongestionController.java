/*
 * Tracks a downgrade level for uploads: downgrade steps one row further into DOWNGRADE_LEVELS, and
 * upgrade counts calls and steps back one row once the row's count limit or a 30-minute window is
 * used up. Both do nothing unless config.congestionProvider reports congestion control enabled.
 * Each level change is saved to SharedPreferences with its time, and the constructor restores the
 * level only if that time is under three hours old.
 */
package app.device;

/**
 * @Description: 上传数据时候的等级控制
 */
public final class CongestionController {

    // 各降级等级的参数，第二列为时间窗口内的发送次数上限
    public static final long[][] DOWNGRADE_LEVELS = {
            // 默认不降级
            {60 * 1000, 0, 10, },
            {2 * 60 * 1000, 5, 1, },
            {4 * 60 * 1000, 5, 1, },
            {8 * 60 * 1000, 4, 1, },
            {16 * 60 * 1000, 2, 1, }
    };

    /**
     * 发送控制时间窗口内控制标志
     */
    public int congestionState = 0;
    /**
     * 发送控制时间窗口内的发送次数
     */
    public int sendCount = 0;
    /**
     * 降级策略索引
     */
    public int downgradeIndex = 0;
    /**
     * 拥塞控制时间窗口起始时间
     */
    public long windowStartTime = 0;
    /**
     * 上次等级变更时间
     */
    public long lastDowngradeTime = 0;


    public final AppConfig config;

    public CongestionController(AppConfig config) {
        this.config = config;
        downgradeIndex = 0;

        // 从sp读取状态
        long downgradeTime = config.prefs.getLong("sender_downgrade_time", 0L);
        // 3 * 60 * 60 * 1000 = 10,800,000 ms; an older or missing time (default 0) clears both
        // keys and keeps level 0.
        if (System.currentTimeMillis() - downgradeTime < 3 * 60 * 60 * 1000) {
            downgradeIndex = config.prefs.getInt("sender_downgrade_index", 0);
        } else {
            config.prefs.edit()
                    .remove("sender_downgrade_time")
                    .remove("sender_downgrade_index")
                    .apply();
        }
    }

    public final void downgrade() {
        if (!config.congestionProvider.isCongestionControlEnable()) {
            return;
        }

        // At the last row (index 4) the level stays the same and only sendCount resets.
        if (downgradeIndex < DOWNGRADE_LEVELS.length - 1) {
            long now = System.currentTimeMillis();

            downgradeIndex++;
            windowStartTime = lastDowngradeTime = now;
            congestionState = 1;
            sendCount = 0;

            // 持久化状态
            config.prefs.edit()
                    .putLong("sender_downgrade_time", now)
                    .putInt("sender_downgrade_index", downgradeIndex)
                    .apply();
        } else {
            sendCount = 0;
        }
    }

    public final void upgrade() {
        if (!config.congestionProvider.isCongestionControlEnable()) {
            return;
        }

        long now = System.currentTimeMillis();
        // Column 1 is the count limit. Example at level 1 (limit 5) within 30 minutes: five calls
        // raise sendCount from 0 to 5, and the sixth drops to level 0 with sendCount 1. Level 0
        // has limit 0 and no lower row, so calls there change nothing.
        if (sendCount < DOWNGRADE_LEVELS[downgradeIndex][1] && now - lastDowngradeTime <= 30 * 60 * 1000) {
            sendCount++;
        } else if (downgradeIndex > 0) {
            now = System.currentTimeMillis();
            downgradeIndex--;
            windowStartTime = lastDowngradeTime = now;
            congestionState = 1;
            sendCount = 1;

            // 持久化状态
            config.prefs.edit()
                    .putLong("sender_downgrade_time", now)
                    .putInt("sender_downgrade_index", downgradeIndex)
                    .apply();
        }
    }
}
