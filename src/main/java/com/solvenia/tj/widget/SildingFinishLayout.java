/*
 * Tracks a drag in two stages. onInterceptTouchEvent watches the gesture its children receive and
 * claims it once it becomes a rightward horizontal slide; onTouchEvent then moves the content by
 * scrolling, and on release slideTo animates it out or back. downX, downY and sliding are shared
 * by both handlers, with downX set at the gesture's down, so the slide is measured from where the
 * finger first landed.
 */
package com.solvenia.tj.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A layout that slides its content to the right with the finger and, once it is let go past a
 * third of the width, slides it out and tells the OnFinishListener (the screen then finishes).
 * A shorter slide springs back. With a touch view set, only slides that start on it count.
 */
public class SildingFinishLayout extends RelativeLayout {
    public View touchView;
    public OnFinishListener onFinishListener;
    /**
     * Scaled minimum movement, in pixels, before a move counts as a drag.
     */
    public final int touchSlop;
    private float downX, downY;
    private boolean sliding;
    private final Rect touchRect = new Rect();

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchView(View touchView) {
        this.touchView = touchView;
    }

    public void setOnSildingFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    private boolean startsOnTouchView(float x, float y) {
        if (touchView == null) {
            return true;
        }
        // getHitRect gives the view's frame in its parent's coordinates, which is compared here
        // with the down point as this layout sees it.
        touchView.getHitRect(touchRect);
        return touchRect.contains((int) x, (int) y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag to the right that is more horizontal than vertical becomes a slide.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY) && startsOnTouchView(downX, downY)) {
                    sliding = true;
                    // Returning true takes the rest of the gesture from the children; it then
                    // arrives at onTouchEvent with sliding already set.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Reached when no child took the down; returning false outside the touch view
                // means the rest of this gesture is not delivered here.
                sliding = startsOnTouchView(downX, downY);
                return sliding;
            case MotionEvent.ACTION_MOVE:
                if (sliding) {
                    // A negative scroll draws the content shifted right by dx: dx 120 gives
                    // scrollX -120, and leftward drags stay at 0.
                    scrollTo((int) -Math.max(0, event.getX() - downX), 0);
                }
                return sliding;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // Only a release counts: on a layout 1080 pixels wide the finger must have
                    // moved 360 pixels right, and a cancel always springs back.
                    boolean finish = event.getActionMasked() == MotionEvent.ACTION_UP
                            && event.getX() - downX >= getWidth() / 3f;
                    slideTo(finish ? -getWidth() : 0, finish);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void slideTo(int target, final boolean finish) {
        // Animates scrollX from where the finger left it to the target over 250 ms; -getWidth()
        // puts the content fully past the right edge.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Called only after the slide-out ends, and only for a finishing slide.
                if (finish && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
        animator.start();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
