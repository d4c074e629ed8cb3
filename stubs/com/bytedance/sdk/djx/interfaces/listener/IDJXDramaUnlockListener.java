// Stand-in for the drama SDK (com.bytedance.sdk.djx): the host decides how a locked episode is unlocked.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    /** Called when the user reaches a locked episode; the host answers through callback.onConfirm. */
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    /** errorStatus is null when the episodes were unlocked. */
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, Object> map);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    enum UnlockErrorStatus {
        /** The host cancelled the unlock. */
        UNLOCK_CANCELED,
        /** The reward video could not be loaded. */
        AD_LOAD_FAIL,
        /** The reward video closed without a reward. */
        REWARD_NOT_EARNED
    }
}
