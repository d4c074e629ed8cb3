/*
 * Checks, under Robolectric, that a drag listener moves a player view by rewriting its FrameLayout
 * margins, clamps those margins, and lets a short tap through unconsumed. One test gives the
 * player known margins, feeds a down, move, move, up sequence through onTouch and reads the layout
 * params back after each move.
 */
package app.player.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DragTouchListenerTest {

    /**
     * Builds a single-pointer event at (x, y) with zero down time, event time and meta state, and
     * sets the same point again through setLocation.
     */
    private static MotionEvent event(int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        e.setLocation(x, y);
        return e;
    }

    /** The player follows the finger by its margins, kept within 0..max; a tap is not consumed. */
    @Test
    public void dragMovesThePlayerWithinItsBounds() {
        GSYBaseVideoPlayer player = new GSYBaseVideoPlayer(RuntimeEnvironment.getApplication());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 60);
        params.leftMargin = 100;
        params.topMargin = 50;
        player.setLayoutParams(params);
        // The 400 and 300 act as the largest left and top margins, as the clamped values asserted
        // below show.
        DragTouchListener listener = new DragTouchListener(player, 400, 300);

        listener.onTouch(player, event(MotionEvent.ACTION_DOWN, 300, 200));
        // The finger moves by (50, 60) from the down point, so the margins go from (100, 50) to
        // (150, 110).
        listener.onTouch(player, event(MotionEvent.ACTION_MOVE, 350, 260));
        FrameLayout.LayoutParams moved = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(150, moved.leftMargin);
        assertEquals(110, moved.topMargin);

        // From the last move the offset is (550, -160), which gives left 700 and top -50; these
        // clamp to 400 and 0.
        listener.onTouch(player, event(MotionEvent.ACTION_MOVE, 900, 100));
        moved = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(400, moved.leftMargin);
        assertEquals(0, moved.topMargin);
        // An up that ends a real drag is consumed.
        assertTrue(listener.onTouch(player, event(MotionEvent.ACTION_UP, 900, 100)));

        listener.onTouch(player, event(MotionEvent.ACTION_DOWN, 10, 10));
        // A movement of 3 by 2 pixels counts as a tap, so onTouch returns false and the view's own
        // touch handling can run.
        assertFalse(listener.onTouch(player, event(MotionEvent.ACTION_UP, 13, 12)));
    }
}
