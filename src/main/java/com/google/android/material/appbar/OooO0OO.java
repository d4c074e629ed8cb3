/*
 * Forwards unhandled key events to a static method on AppBarLayout.BaseBehavior, passing the
 * behavior, view and layout captured at construction along with each event's view and key event.
 */
package com.google.android.material.appbar;

import android.view.KeyEvent;
import android.view.View;

public final class OooO0OO implements View.OnUnhandledKeyEventListener {

    public final View OooO0O0;

    public final AppBarLayout OooO0OO;

    public final AppBarLayout.BaseBehavior OooO00o;

    public OooO0OO(AppBarLayout.BaseBehavior behavior, View view, AppBarLayout layout) {
        this.OooO00o = behavior;
        this.OooO0O0 = view;
        this.OooO0OO = layout;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        // Whatever boolean the static method returns is passed back unchanged, so a true result
        // tells the view system the event was handled.
        return AppBarLayout.BaseBehavior.OooO0O0(this.OooO00o, this.OooO0O0, this.OooO0OO, v, event);
    }
}
