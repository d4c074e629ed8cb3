// Stand-in for the drama SDK (com.bytedance.sdk.djx): settings of the drama page (unlock, listeners).
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public final DJXDramaUnlockAdMode adMode;
    /** Episodes free from the first one. */
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;
    public IDJXAdListener adListener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(adMode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
