/*
 * Static pass-throughs: one finds a required view by id, the other makes an AnimatedImageDrawable
 * repeat indefinitely.
 */
package app.view.anim;

import android.graphics.drawable.AnimatedImageDrawable;
import android.view.View;

public final class ViewHelper {

    public static View findRequiredView(int rootId, View view) {
        return view.requireViewById(rootId);
    }

    public static void setInfiniteRepeat(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }


}
