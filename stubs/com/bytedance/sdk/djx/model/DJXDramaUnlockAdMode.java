// Stand-in for the drama SDK (com.bytedance.sdk.djx): which ads the SDK shows for unlocks.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    /** The SDK loads and shows the reward video itself. */
    MODE_COMMON
}
