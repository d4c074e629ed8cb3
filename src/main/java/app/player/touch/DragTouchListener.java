/*
 * Lets the user drag a video player around its FrameLayout parent by rewriting the player's left
 * and top margins. A press records the raw touch point and its offset from the current margins.
 * Each move sets the margins to the touch point minus that offset, then bounds them to 0..maxX and
 * 0..maxY. A release reports the event as consumed only after a real drag, so taps still reach the
 * view's own click handling.
 */
package app.player.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class DragTouchListener implements View.OnTouchListener {
    public final GSYBaseVideoPlayer player;
    public final int maxX;
    public final int maxY;
    public int offsetX;
    public int offsetY;
    public int downRawY;
    public int downRawX;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxX, int maxY) {
        this.maxX = maxX;
        this.maxY = maxY;
        this.player = player;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Masking with 255 strips the pointer-index bits, so the switch compares only the action
        // code.
        int action = event.getAction() & 255;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = rawX;
                this.downRawY = rawY;
                // The cast throws unless the player's layout params are FrameLayout.LayoutParams,
                // so the player must sit in a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: a touch at rawX 300 on a player with leftMargin 100 gives offsetX 200,
                // so a later move to rawX 350 sets leftMargin to 150.
                this.offsetX = rawX - layoutParams.leftMargin;
                this.offsetY = rawY - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) player.getLayoutParams();
                layoutParams2.leftMargin = rawX - this.offsetX;
                layoutParams2.topMargin = rawY - this.offsetY;
                // The upper bounds are applied before the zero checks, so a negative maxX or maxY
                // still ends with the margin at 0.
                if (layoutParams2.leftMargin >= this.maxX) {
                    layoutParams2.leftMargin = this.maxX;
                }
                if (layoutParams2.topMargin >= this.maxY) {
                    layoutParams2.topMargin = this.maxY;
                }
                if (layoutParams2.leftMargin <= 0) {
                    layoutParams2.leftMargin = 0;
                }
                if (layoutParams2.topMargin <= 0) {
                    layoutParams2.topMargin = 0;
                }
                player.setLayoutParams(layoutParams2);
                break;
            case MotionEvent.ACTION_UP:
                // Consume the event only when the finger actually moved (a drag, not a tap)
                if (Math.abs(downRawY - rawY) < 5 && Math.abs(downRawX - rawX) < 5) {
                    return false;
                }
                return true;
        }
        // Cancel and all other actions fall through and report the event as not consumed.
        return false;
    }
}
