/*
 * WebView that takes part in AndroidX nested scrolling as a child, so a scrolling parent can take
 * or give back vertical drag distance. The NestedScrollingChild methods forward to one
 * NestedScrollingChildHelper, which the constructors switch on. onTouchEvent drives the protocol:
 * a down starts a nested scroll, each move offers the distance to the parent before and after the
 * WebView's own share, and up, cancel or a second pointer stops it. Event coordinates are shifted
 * by the total distance the parent has moved the view during the gesture, so the WebView sees a
 * steady finger position.
 */
package com.common.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * Finger Y from the previous event in view coordinates, reduced by how far the view moved in
     * the window, so the next move measures only finger travel.
     */
    public int lastTouchY;
    /**
     * Sum of window offsets reported by the parent since the last ACTION_DOWN; added to every
     * later event of the gesture.
     */
    public int nestedOffsetY;
    /**
     * Passed to the helper in the consumed slot of dispatchNestedPreScroll, so index 1 holds the
     * distance the parent took before the WebView.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * Passed to the helper in the offset-in-window slot of both dispatch calls, so index 1 holds
     * how far the parent moved this view.
     */
    public final int[] scrollOffset = new int[2];
    public NestedScrollingChildHelper nestedScrollingHelper = new NestedScrollingChildHelper(this);

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // The copy is shifted like the event below, then during a move also by what the parent
        // moves this view. That shifted copy is what the WebView finally receives during a move.
        MotionEvent copy = MotionEvent.obtain(e);
        int action = MotionEventCompat.getActionMasked(e);
        boolean yHandled = false;
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Read before the shift so dy is measured in unshifted view coordinates.
        int touchY = (int) e.getY();
        e.offsetLocation(0, nestedOffsetY);
        copy.offsetLocation(0, nestedOffsetY);
        int dy;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = touchY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL | ViewCompat.SCROLL_AXIS_VERTICAL);
                yHandled = super.onTouchEvent(e);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN: {
                stopNestedScroll();
                yHandled = super.onTouchEvent(e);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Positive dy means the finger moved up. E.g. last 500, now 480: dy is 20; if the
                // parent takes 15 first, 5 remains.
                dy = lastTouchY - touchY;
                // let the nested scrolling parent consume part of the scroll first
                if (dispatchNestedPreScroll(0, dy, scrollOffset, scrollConsumed)) {
                    dy -= scrollOffset[1];
                    copy.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                int oldY = getScrollY();
                lastTouchY = touchY - scrollConsumed[1];

                // Not applied to the view here, only reported: at the top (oldY 0) a dy of -20
                // gives newScrollY 0, so all -20 goes to the parent as unconsumed.
                int newScrollY = Math.max(0, oldY + dy);
                dy -= newScrollY - oldY;
                // hand the remaining scroll distance to the parent
                if (dispatchNestedScroll(0, newScrollY - oldY, 0, dy, this.scrollConsumed)) {
                    lastTouchY -= scrollConsumed[1];
                    copy.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                // only the WebView itself scrolls when the parent consumed nothing
                if (scrollOffset[1] == 0 && scrollConsumed[1] == 0) {
                    yHandled = super.onTouchEvent(copy);
                }
                break;
            }
            default:
                break;
        }
        // Pairs with MotionEvent.obtain above; the copy must not be used after this.
        copy.recycle();
        return yHandled;
    }

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attr, int def) {
        super(context, attr, def);
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();

    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }
}
