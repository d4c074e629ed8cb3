/*
 * Builds a 300 by 600 SildingFinishLayout around one clickable child set as its touch view, slides
 * across it, and checks where its scroll settles and whether the finish listener fires.
 */
package com.solvenia.tj.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SildingFinishLayoutTest {
    private int finished;

    private SildingFinishLayout layout() {
        SildingFinishLayout layout = new SildingFinishLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        // A clickable View consumes ACTION_DOWN, which a plain View does not.
        content.setClickable(true);
        layout.addView(content, 300, 600);
        layout.setTouchView(content);
        layout.setOnSildingFinishListener(() -> finished++);
        // Exact specs fix the width at 300, the distance the finishing slide scrolls.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 600);
        return layout;
    }

    /**
     * Sends a down at the first x, one move for each further x with times 1, 2 and so on, and an
     * up at the last x at time 9, all at y 100, then idles one second so any scroll animation can
     * finish.
     */
    private static void slide(View view, float... xs) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], 100, 0));
        for (int i = 1; i < xs.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, xs[i], 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, xs[xs.length - 1], 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aLongSlideFinishesAndAShortOneSpringsBack() {
        SildingFinishLayout layout = layout();
        // A 50 px slide springs back to scroll 0 without finishing.
        slide(layout, 10, 60);
        assertEquals(0, finished);
        assertEquals(0, layout.getScrollX());

        // A 190 px slide finishes once and leaves the content scrolled the full 300 px to the
        // right.
        slide(layout, 10, 60, 200);
        assertEquals(1, finished);
        assertEquals(-300, layout.getScrollX());
    }
}
