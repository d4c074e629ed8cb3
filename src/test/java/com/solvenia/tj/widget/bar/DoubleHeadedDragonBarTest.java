/*
 * Lays out a DoubleHeadedDragonBar whose track is 1000 px between its leftOffset margins, on a
 * scale of 0 to 100000, then drags the left thumb and nudges the right one. Every CallBack call is
 * recorded as a string with the min and max fractions it receives, so the order and values of the
 * down, move and end reports can be compared.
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
public class DoubleHeadedDragonBarTest {

    @Test
    public void thumbsReportTheirValuesThroughTheCallBack() {
        DoubleHeadedDragonBar bar = new DoubleHeadedDragonBar(RuntimeEnvironment.getApplication());
        // Adding leftOffset on both sides leaves 1000 px of track, so 250 px is a quarter of it.
        int width = (int) (2 * bar.leftOffset) + 1000;
        // A height spec of 0 is UNSPECIFIED with size 0, so the bar chooses its own height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, width, bar.getMeasuredHeight());
        bar.setMax(100000);
        bar.setMinValue(0);
        bar.setMaxValue(100000);
        List<String> calls = new ArrayList<>();
        bar.setCallBack(new DoubleHeadedDragonBar.CallBack() {
            public String getMinString(int value) { return ""; }
            public String getMaxString(int value) { return ""; }
            public String getMinMaxString(int value, int value1) { return ""; }
            public void onDownTouch(float min, float max) { calls.add("down " + min + " " + max); }
            public void onMoveTouch(float min, float max) { calls.add("move " + min + " " + max); }
            public void onEndTouch(float min, float max) { calls.add("end " + min + " " + max); }
        });

        // The left thumb is dragged a quarter of the track to the right.
        float x = bar.leftOffset / 2;
        // The down lands at half of leftOffset, left of the track's start.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 250, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 250, 10, 0));
        // The fractions are of the whole scale: 250 of 1000 px gives 0.25, and 0.25 of 100000 is
        // the min value 25000.
        assertEquals(List.of("down 0.0 1.0", "move 0.25 1.0", "end 0.25 1.0"), calls);
        assertEquals(25000, bar.getMinValue());

        // A nudge of the right thumb back by one step is reported as a finished move.
        calls.clear();
        // One step here is 1000, since the max goes from 100000 to 99000, a fraction of 0.99.
        bar.adjustThumb(false, false);
        assertEquals(99000, bar.getMaxValue());
        assertEquals(List.of("move 0.25 0.99", "end 0.25 0.99"), calls);
    }
}
