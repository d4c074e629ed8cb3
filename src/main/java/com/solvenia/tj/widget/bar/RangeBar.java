/*
 * Draws a horizontal bar with tickCount evenly spaced ticks and two thumbs, and tracks each thumb
 * both as a pixel x (leftX, rightX) and as a tick index. The ticks sit between margins of half a
 * thumb on each side. On touch down the nearer thumb is chosen. While it is dragged, its x follows
 * the finger, the indexes are recomputed from the nearest ticks, and the listener is told when
 * either index changes. On release both thumbs snap back to their ticks. leftX and rightX are only
 * derived from the indexes in onSizeChanged, so the view must be laid out before its thumbs draw
 * in place.
 */
package com.solvenia.tj.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.solvenia.tj.R;

/**
 * A bar with tickCount ticks and two thumbs, each resting on a tick (left index <= right index).
 * A thumb follows the finger and snaps to the nearest tick when let go; the listener hears each
 * change of the pair of indexes.
 */
public class RangeBar extends View {
    public int tickCount;
    public float tickHeight, barWeight, connectingLineWeight, thumbRadius;
    public int barColor, connectingLineColor, thumbColorNormal, thumbColorPressed;
    public Bitmap thumbImageNormal, thumbImagePressed;
    public OnRangeBarChangeListener listener;

    private int leftIndex, rightIndex;
    private float leftX, rightX;
    // 0: no thumb is held, 1: the left one, 2: the right one.
    private int pressedThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, defStyleAttr, 0);
        // At least two ticks, so the tickCount - 1 divisor in tickX and nearestIndex is never
        // zero; an attribute of 1 becomes 2.
        tickCount = Math.max(2, a.getInt(R.styleable.RangeBar_tickCount, 5));
        tickHeight = a.getDimension(R.styleable.RangeBar_tickHeight, 24 * dp);
        barWeight = a.getDimension(R.styleable.RangeBar_barWeight, 2 * dp);
        barColor = a.getColor(R.styleable.RangeBar_barColor, Color.LTGRAY);
        connectingLineWeight = a.getDimension(R.styleable.RangeBar_connectingLineWeight, 4 * dp);
        connectingLineColor = a.getColor(R.styleable.RangeBar_connectingLineColor, Color.parseColor("#33B5E5"));
        thumbRadius = a.getDimension(R.styleable.RangeBar_thumbRadius, 10 * dp);
        thumbColorNormal = a.getColor(R.styleable.RangeBar_thumbColorNormal, Color.parseColor("#33B5E5"));
        thumbColorPressed = a.getColor(R.styleable.RangeBar_thumbColorPressed, Color.parseColor("#0099CC"));
        // A resource id of 0 stands for no image; with no normal image the thumbs are drawn as
        // circles of thumbRadius.
        int normal = a.getResourceId(R.styleable.RangeBar_thumbImageNormal, 0);
        int pressed = a.getResourceId(R.styleable.RangeBar_thumbImagePressed, 0);
        a.recycle();
        thumbImageNormal = normal == 0 ? null : BitmapFactory.decodeResource(getResources(), normal);
        thumbImagePressed = pressed == 0 ? null : BitmapFactory.decodeResource(getResources(), pressed);
        // The range starts spanning the whole bar, from the first tick to the last.
        leftIndex = 0;
        rightIndex = tickCount - 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Half a thumb on each end, so a thumb resting on the first or last tick still fits inside the
     * view.
     */
    private float margin() {
        return thumbImageNormal != null ? thumbImageNormal.getWidth() / 2f : thumbRadius;
    }

    /**
     * Ticks are spread evenly between the two margins: with width 220, margin 10 and 5 ticks the
     * step is (220 - 20) / 4 = 50, so index 2 sits at 10 + 100 = 110.
     */
    private float tickX(int index) {
        return margin() + index * (getWidth() - 2 * margin()) / (tickCount - 1);
    }

    /**
     * Inverts tickX by rounding to the nearest step and clamps to a valid index: with the numbers
     * above, x = 134 gives 124 / 50 = 2.48, which rounds to index 2.
     */
    private int nearestIndex(float x) {
        float step = (getWidth() - 2 * margin()) / (tickCount - 1);
        int index = Math.round((x - margin()) / step);
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a whole thumb or a whole tick, whichever is larger, plus vertical
        // padding; resolveSize then fits this into the parent's height spec.
        int wanted = (int) (Math.max(2 * margin(), tickHeight) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pixel positions depend on the width, so they are rebuilt from the indexes whenever the
        // size changes.
        leftX = tickX(leftIndex);
        rightX = tickX(rightIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie (both on one tick) the side of the touch decides.
                float toLeft = Math.abs(x - leftX), toRight = Math.abs(x - rightX);
                pressedThumb = toLeft < toRight || (toLeft == toRight && x < leftX) ? 1 : 2;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 1) {
                    // The left thumb is held between the first tick and the right thumb (and the
                    // right one between the left thumb and the last tick), so the thumbs never
                    // cross and leftIndex stays <= rightIndex.
                    leftX = Math.max(margin(), Math.min(rightX, x));
                } else if (pressedThumb == 2) {
                    rightX = Math.min(getWidth() - margin(), Math.max(leftX, x));
                }
                // Indexes follow the finger during the drag, so the listener hears each tick
                // crossed before release.
                updateIndexes();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                // Indexes are taken from the final positions, then both x values snap onto their
                // ticks.
                updateIndexes();
                leftX = tickX(leftIndex);
                rightX = tickX(rightIndex);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateIndexes() {
        int left = nearestIndex(leftX), right = nearestIndex(rightX);
        // The listener is called only when an index actually changes, so moves within one tick
        // stay silent.
        if (left != leftIndex || right != rightIndex) {
            leftIndex = left;
            rightIndex = right;
            if (listener != null) {
                listener.onIndexChangeListener(this, leftIndex, rightIndex);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setColor(barColor);
        paint.setStrokeWidth(barWeight);
        // The bar and the ticks share barColor and barWeight; the connecting line is then drawn
        // over the bar between the thumbs.
        canvas.drawLine(margin(), cy, getWidth() - margin(), cy, paint);
        for (int i = 0; i < tickCount; i++) {
            float x = tickX(i);
            canvas.drawLine(x, cy - tickHeight / 2f, x, cy + tickHeight / 2f, paint);
        }
        paint.setColor(connectingLineColor);
        paint.setStrokeWidth(connectingLineWeight);
        canvas.drawLine(leftX, cy, rightX, cy, paint);
        drawThumb(canvas, leftX, cy, pressedThumb == 1);
        drawThumb(canvas, rightX, cy, pressedThumb == 2);
    }

    private void drawThumb(Canvas canvas, float x, float cy, boolean pressed) {
        // The pressed image is used only when one is given; otherwise the normal image is kept,
        // and with no image at all a coloured circle is drawn.
        Bitmap image = pressed && thumbImagePressed != null ? thumbImagePressed : thumbImageNormal;
        if (image != null) {
            // The bitmap is centred on the thumb's position.
            canvas.drawBitmap(image, x - image.getWidth() / 2f, cy - image.getHeight() / 2f, null);
        } else {
            paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
            canvas.drawCircle(x, cy, thumbRadius, paint);
        }
    }

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }
}
