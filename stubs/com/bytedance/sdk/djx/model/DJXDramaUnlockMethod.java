// Stand-in for the drama SDK (com.bytedance.sdk.djx): how an unlock is paid for.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    /** By watching a reward video to its reward. */
    METHOD_AD
}
