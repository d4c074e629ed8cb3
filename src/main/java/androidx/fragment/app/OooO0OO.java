/*
 * A Consumer that routes each accepted value by mode: 0 passes an Intent to
 * FragmentActivity.OooO0Oo for the stored activity, and any other mode passes
 * PictureInPictureModeChangedInfo to FragmentManager.OooO0O0. Both the target and the value are
 * cast unchecked, so the mode must match them.
 */
package androidx.fragment.app;

import android.content.Intent;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

public final class OooO0OO implements Consumer {
    public final Object OooO0o0;
    public final int OooO0Oo;

    public OooO0OO(int i, Object obj) {
        this.OooO0Oo = i;
        this.OooO0o0 = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.OooO0Oo) {
            case 0:
                FragmentActivity.OooO0Oo((FragmentActivity) this.OooO0o0, (Intent) obj);
                return;
            default:
                FragmentManager.OooO0O0((FragmentManager) this.OooO0o0, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
