// SKELETON (issue 3): bodies to write
package com.solvenia.tj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A list row whose first child is the content and whose other children are a menu (e.g. delete)
 * that a left swipe reveals, when canLeftSwipe is on. issue 3: the layout of the menu beside the
 * content and the swipe itself are to write; until then the children stack as in a FrameLayout.
 */
public class SwipeMenuLayout extends FrameLayout {
    private boolean canLeftSwipe = true;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }
}
