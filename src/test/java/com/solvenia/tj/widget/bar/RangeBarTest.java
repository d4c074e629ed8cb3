/*
 * Lays out a RangeBar whose five ticks sit 100 px apart and drags its thumbs across them,
 * recording each left-right index pair the listener receives.
 */
package com.solvenia.tj.widget.bar;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RangeBarTest {

    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void draggedThumbsReportIndexChanges() {
        RangeBar bar = new RangeBar(RuntimeEnvironment.getApplication());
        // Five ticks 100 px apart, the first one thumbRadius from the left edge.
        int width = (int) (2 * bar.thumbRadius) + 400;
        bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, width, bar.getMeasuredHeight());
        List<String> changes = new ArrayList<>();
        // Each change is recorded as "left-right", so the list also shows how many times the
        // listener fired.
        bar.setOnRangeBarChangeListener((rangeBar, left, right) -> changes.add(left + "-" + right));

        float r = bar.thumbRadius;
        // The down at r + 400 is on the last tick, index 4, where the right thumb starts.
        touch(bar, MotionEvent.ACTION_DOWN, r + 400);
        touch(bar, MotionEvent.ACTION_MOVE, r + 240);
        touch(bar, MotionEvent.ACTION_UP, r + 240);
        // 240 px is nearest the tick at 200, index 2, and the whole drag reports that one change.
        assertEquals(List.of("0-2"), changes);

        // The left thumb stops at the right one.
        touch(bar, MotionEvent.ACTION_DOWN, r);
        // 390 px is nearest the tick at index 4, yet the reported pair is 2-2, the right thumb's
        // index.
        touch(bar, MotionEvent.ACTION_MOVE, r + 390);
        touch(bar, MotionEvent.ACTION_UP, r + 390);
        assertEquals(List.of("0-2", "2-2"), changes);
    }
}
