/*
 * A Choreographer frame callback that, when the next frame arrives, hands the frame time and its
 * stored Runnable to ProfileInstallerInitializer.Choreographer16Impl.OooO00o.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

public final class OooOO0_2 implements Choreographer.FrameCallback {
    public final Runnable OooO0Oo;

    public OooOO0_2(Runnable runnable) {
        this.OooO0Oo = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ProfileInstallerInitializer.Choreographer16Impl.OooO00o(frameTimeNanos, this.OooO0Oo);
    }
}
