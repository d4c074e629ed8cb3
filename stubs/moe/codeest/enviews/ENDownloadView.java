// Stand-in for ENDownloadView (moe.codeest.enviews): a loading mark; start() shows a turning arc until reset().
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private ValueAnimator animator;
    private int state = STATE_PRE;
    private float angle;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        // Colour and width are fixed here; the library's view reads its line colours from XML
        // attributes.
        paint.setColor(0xFFFFFFFF);
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * This spins until reset(), whereas the library's view plays its download animation for a set
     * time and then moves to an end state by itself.
     */
    public void start() {
        state = STATE_DOWNLOADING;
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                angle = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    public void reset() {
        state = STATE_PRE;
        if (animator != null) animator.cancel();
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        box.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (state == STATE_DOWNLOADING) {
            canvas.drawArc(box, angle, 270, false, paint);
        } else {
            canvas.drawOval(box, paint);
        }
    }
}
