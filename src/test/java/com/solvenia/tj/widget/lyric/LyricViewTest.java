/*
 * Lays out a LyricView at 400 by 800 inside a FrameLayout with a three-line LRC whose lines start
 * at 1, 5 and 9 s. Tests check how currentLine follows the time, how dragging a line under the
 * middle of the view seeks to it, and what a LyricTextView draws on a Canvas whose drawText only
 * records the text.
 */
package com.solvenia.tj.widget.lyric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LyricViewTest {
    private static final String LRC = "[ti:Song]\n[00:01.00]one\n[00:05.00]two\n[00:09.00]three";

    private static LyricView laidOut() {
        LyricView view = new LyricView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(view, new FrameLayout.LayoutParams(400, 800));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
        // The lyric is set after layout, so the view already has its 400 by 800 size.
        view.setLyricContent(LRC);
        return view;
    }

    private static void touch(View view, int action, long time, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, 200, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void currentLineFollowsTheTime() {
        LyricView view = laidOut();
        // currentLine counts the lines started before the time; line currentLine - 1 is lit.
        view.setCurrentTimeMillis(6000);
        // At 6000 the lines at 1000 and 5000 have started, giving 2.
        assertEquals(2, view.currentLine);
        view.setCurrentTimeMillis(10000);
        // At 10000 all three lines have started.
        assertEquals(3, view.currentLine);
        view.setCurrentTimeMillis(500);
        // 500 is before the first line, giving 0.
        assertEquals(0, view.currentLine);
    }

    @Test
    public void draggingTheNextLineUnderTheIndicatorSeeksToIt() {
        LyricView view = laidOut();
        List<Long> seeks = new ArrayList<>();
        view.setOnPlayerClickListener((startTime, content) -> seeks.add(startTime));
        view.setCurrentTimeMillis(6000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(view.lineHeight, view.scrollOffset, 0.01f);

        // The down is at y 400, the vertical middle of the 800 px view.
        touch(view, MotionEvent.ACTION_DOWN, 0, 400);
        // Moving up by one lineHeight brings the next line, "three" at 9000, to the middle, and
        // the up reports its start time.
        touch(view, MotionEvent.ACTION_MOVE, 1000, 400 - view.lineHeight);
        touch(view, MotionEvent.ACTION_UP, 1000, 400 - view.lineHeight);
        assertEquals(List.of(9000L), seeks);
    }

    @Test
    public void lyricTextViewDrawsItsMessageAndShorterLyricsAfterLongerOnes() {
        LyricTextView view = new LyricTextView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 100);
        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        view.setContent("暂停播放");
        view.draw(canvas);
        assertEquals("暂停播放", drawn.get(0));

        view.setLyricInfo(LyricParser.parse(LRC));
        view.setCurrentTimeMillis(10000);
        // The time stays at 10000, set for the three-line lyric, when the two-line lyric replaces
        // it, and the draw below runs with no new time.
        view.setLyricInfo(LyricParser.parse("[00:01.00]a\n[00:05.00]b"));
        drawn.clear();
        view.draw(canvas);
        // Before the next time update, the first line shows, then the next one, then the lit part.
        assertEquals(List.of("a", "b", "a"), drawn);
    }
}
