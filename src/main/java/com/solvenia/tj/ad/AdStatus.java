/*
 * Static ad-SDK state shared across the app; notifyAdLoad posts a MessageEvent keyed "adLoad" with
 * a null payload on the default EventBus.
 */
package com.solvenia.tj.ad;

import com.common.frame.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public final class AdStatus {
    public static boolean initialized;
    public static boolean initSuccess;

    public static void notifyAdLoad() {
        EventBus.getDefault().post(new MessageEvent("adLoad", null));
    }
}
