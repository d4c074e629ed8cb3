/*
 * A Runnable that captures a target, an int and a second object and, when run, passes them to one
 * of three calls chosen by a mode. Modes 0 and 1 hand the int and object to a DeviceProfileWriter
 * or a diagnostics callback. Any other mode unpacks a Pair into an Integer and a period id and
 * notifies the registry's event listener, with the int as a state.
 */
package androidx.profileinstaller;

import android.util.Pair;

import playercore.MediaSourceRegistry;

import source.PeriodSource;

public final class OooO00o_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0oO;
    public final int OooO0o0;
    public final Object OooO0o;

    /**
     * Argument order differs from the field order: target, int payload, object payload, then the
     * mode last.
     */
    public OooO00o_2(Object obj, int i, Object obj2, int i2) {
        this.OooO0Oo = i2;
        this.OooO0oO = obj;
        this.OooO0o0 = i;
        this.OooO0o = obj2;
    }

    /**
     * Fixes the mode at 2, so run always takes the default branch for instances made here.
     */
    public OooO00o_2(MediaSourceRegistry.ForwardingListener forwardingListener, Pair pair, int i) {
        this.OooO0Oo = 2;
        this.OooO0oO = forwardingListener;
        this.OooO0o = pair;
        this.OooO0o0 = i;
    }

    @Override
    public final void run() {
        switch (this.OooO0Oo) {
            case 0:
                DeviceProfileWriter.OooO00o((DeviceProfileWriter) this.OooO0oO, this.OooO0o0, this.OooO0o);
                return;
            case 1:
                ProfileInstaller.OooO00o((ProfileInstaller.DiagnosticsCallback) this.OooO0oO, this.OooO0o0, this.OooO0o);
                return;
            default: {
                MediaSourceRegistry.ForwardingListener forwardingListener = (MediaSourceRegistry.ForwardingListener) this.OooO0oO;
                Pair pair = (Pair) this.OooO0o;
                // The event listener is reached through the forwarding listener's outer registry
                // when run executes, so it reflects that registry's listener at that moment.
                forwardingListener.this$0.eventListener.notifyPeriodWithState((Integer) pair.first, (PeriodSource.PeriodId) pair.second, this.OooO0o0);
                return;
            }
        }
    }
}
