package com.solvenia.tj.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.solvenia.tj.R;

/**
 * Selects a range [minValue, maxValue] of [0, max] with two thumbs over a track inset by
 * leftOffset on both sides, laid out as VideoProgressBar's track (value v sits at leftOffset +
 * usableWidth * v / max). The left thumb lies left of the range's start and the right thumb right
 * of its end, each leftOffset wide. A touch drags the nearer thumb; the CallBack hears the down,
 * each move and the end with both values as fractions of max, and gives the texts drawn under the
 * thumbs.
 */
public class DoubleHeadedDragonBar extends View {
    public int measuredWidth;
    public float leftOffset, barHeight, usableWidth;
    /** What adjustThumb moves a thumb by, in the units of max (ms of a video: one second). */
    public int adjustStep = 1000;
    public final Paint textPaint, bgPaint, rangePaint;
    public final Bitmap leftBitmap, rightBitmap;
    public CallBack callBack;

    private int max = 100, minValue = 0, maxValue = 100;
    // 0: no thumb is held, 1: the left one, 2: the right one.
    private int dragging;
    private float downX;
    private int downValue;
    private final RectF rect = new RectF();

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleHeadedDragonBar, defStyleAttr, 0);
        barHeight = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_barHeight, dipToPx(32));
        leftOffset = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_leftOffset, dipToPx(73));
        textPaint.setColor(typedArray.getColor(R.styleable.DoubleHeadedDragonBar_textColor, Color.parseColor("#5C6980")));
        bgPaint.setColor(typedArray.getColor(R.styleable.DoubleHeadedDragonBar_bgColor, Color.parseColor("#F2F4FE")));
        rangePaint.setColor(typedArray.getColor(R.styleable.DoubleHeadedDragonBar_value_color, Color.parseColor("#FFB300")));
        int leftImgId = typedArray.getResourceId(R.styleable.DoubleHeadedDragonBar_leftImg, R.drawable.video_edit_dragon_left);
        int rightImgId = typedArray.getResourceId(R.styleable.DoubleHeadedDragonBar_rightImg, R.drawable.video_edit_dragon_right);
        typedArray.recycle();
        textPaint.setTextSize(barHeight * 0.4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeWidth(dipToPx(2));
        leftBitmap = BitmapFactory.decodeResource(context.getResources(), leftImgId);
        rightBitmap = BitmapFactory.decodeResource(context.getResources(), rightImgId);
    }

    /**
     * Width as VideoProgressBar's (200 px unconstrained); the height leaves half a bar for the
     * texts under the track.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 200;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            width = Math.min(width, size);
        } else if (mode == MeasureSpec.EXACTLY) {
            width = size;
        }
        setMeasuredDimension(width, (int) (barHeight * 1.5f));
        measuredWidth = width;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        usableWidth = w - leftOffset * 2;
    }

    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private float valueX(int value) {
        return max <= 0 ? leftOffset : leftOffset + usableWidth * value / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = valueX(minValue), maxX = valueX(maxValue);
        canvas.drawRect(leftOffset, 0, leftOffset + usableWidth, barHeight, bgPaint);
        float half = rangePaint.getStrokeWidth() / 2f;
        canvas.drawRect(minX, half, maxX, barHeight - half, rangePaint);
        rect.set(minX - leftOffset, 0, minX, barHeight);
        canvas.drawBitmap(leftBitmap, null, rect, null);
        rect.set(maxX, 0, maxX + leftOffset, barHeight);
        canvas.drawBitmap(rightBitmap, null, rect, null);
        if (callBack == null) {
            return;
        }
        float y = barHeight * 1.45f;
        String minText = callBack.getMinString(minValue), maxText = callBack.getMaxString(maxValue);
        float leftCenter = minX - leftOffset / 2f, rightCenter = maxX + leftOffset / 2f;
        // Texts that would overlap are drawn as one, between the thumbs.
        if (leftCenter + textPaint.measureText(minText) / 2f > rightCenter - textPaint.measureText(maxText) / 2f) {
            canvas.drawText(callBack.getMinMaxString(minValue, maxValue), (leftCenter + rightCenter) / 2f, y, textPaint);
        } else {
            canvas.drawText(minText, leftCenter, y, textPaint);
            canvas.drawText(maxText, rightCenter, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || usableWidth <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float leftCenter = valueX(minValue) - leftOffset / 2f;
                float rightCenter = valueX(maxValue) + leftOffset / 2f;
                dragging = Math.abs(event.getX() - leftCenter) <= Math.abs(event.getX() - rightCenter) ? 1 : 2;
                downX = event.getX();
                downValue = dragging == 1 ? minValue : maxValue;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callBack != null) {
                    callBack.onDownTouch(minPercentage(), maxPercentage());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(dragging == 1, downValue + Math.round((event.getX() - downX) / usableWidth * max));
                if (callBack != null) {
                    callBack.onMoveTouch(minPercentage(), maxPercentage());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (callBack != null) {
                    callBack.onEndTouch(minPercentage(), maxPercentage());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves one thumb to value, kept inside [0, maxValue] for the left thumb and [minValue, max]
     * for the right one.
     */
    private void moveThumb(boolean left, int value) {
        if (left) {
            minValue = Math.max(0, Math.min(maxValue, value));
        } else {
            maxValue = Math.max(minValue, Math.min(max, value));
        }
        invalidate();
    }

    /**
     * Nudges the left (leftThumb) or right thumb by adjustStep, forward (to the end) or back, and
     * reports it as a finished move.
     */
    public void adjustThumb(boolean leftThumb, boolean forward) {
        int value = leftThumb ? minValue : maxValue;
        moveThumb(leftThumb, forward ? value + adjustStep : value - adjustStep);
        if (callBack != null) {
            callBack.onMoveTouch(minPercentage(), maxPercentage());
            callBack.onEndTouch(minPercentage(), maxPercentage());
        }
    }

    private float minPercentage() {
        return max <= 0 ? 0 : minValue / (float) max;
    }

    private float maxPercentage() {
        return max <= 0 ? 0 : maxValue / (float) max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Clamped to [0, max], so max should be set first.
     */
    public void setMinValue(int min) {
        this.minValue = Math.max(0, Math.min(max, min));
    }

    /**
     * Same clamp to [0, max] as the minimum.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(0, Math.min(max, maxValue));
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        invalidate();
    }

    public interface CallBack {
        String getMinString(int value);

        String getMaxString(int value);

        String getMinMaxString(int value, int value1);

        void onDownTouch(float minPercentage, float maxPercentage);

        void onMoveTouch(float minPercentage, float maxPercentage);

        void onEndTouch(float minPercentage, float maxPercentage);
    }
}
