// Stand-in for the drama SDK (com.bytedance.sdk.djx): the host's answer to an unlock request.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    /** Episodes unlocked from the locked one on. */
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    /** True declines the unlock. */
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
    }
}
