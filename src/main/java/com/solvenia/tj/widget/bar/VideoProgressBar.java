/*
 * Draws a playback-position marker: a narrow bitmap placed at leftOffset plus progress/max of the
 * width left between two leftOffset insets. The constructor reads size and color attributes and
 * renders the thumb drawable into a fixed bitmap. onMeasure stores the chosen width, onSizeChanged
 * derives usableWidth from it, and onDraw uses both, so positions are only meaningful after the
 * first layout pass. Callers register up to three floating toast views through the setters. When
 * the bar stops being visible, each registered one is hidden and detached from the window manager.
 */
package com.solvenia.tj.widget.bar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.common.frame.utils.Res;
import com.common.frame.utils.ScreenUtil;
import com.solvenia.tj.MyApp;
import com.solvenia.tj.R;

import ui.draw.MiuiDetector;

public class VideoProgressBar extends View {
    /**
     * Width chosen in the latest onMeasure call; onSizeChanged reads this field rather than its
     * new size argument.
     */
    public int measuredWidth;
    /**
     * Horizontal inset on both ends and the thumb height in pixels, read from attributes in the
     * constructor with defaults of 73dp and 32dp.
     */
    public float leftOffset = 0, barHeight = 0;
    public final Paint textPaint;
    /**
     * Built once in the constructor, 5dp wide and barHeight tall; onDraw places its left edge at
     * the progress position.
     */
    public final Bitmap thumbBitmap;

    public View toastView2, toastView, toastView1;
    public final WindowManager windowManager;
    /**
     * measuredWidth minus both insets: 1000 px with a 146 px inset gives 708 px. It goes negative
     * when the view is narrower than twice leftOffset.
     */
    public float usableWidth;

    public void setToastView(View toastView) {
        this.toastView = toastView;
    }

    public void setToastView1(View toastView1) {
        this.toastView1 = toastView1;
    }

    public void setToastView2(View toastView2) {
        this.toastView2 = toastView2;
    }

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Uses the system display metrics and truncates toward zero, so 73dp at density 2.75 (200.75)
     * gives 200 px.
     */
    public static int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fixes the range at 0..100 with progress 0, then reads every styled value before recycling
     * the TypedArray, since it may not be used after recycle.
     */
    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint toastTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int padding = dipToPx(4);
        max = 100;
        min = 0;
        maxValue = 100;
        progress = 0;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleHeadedDragonBar, defStyleAttr, 0);
        barHeight = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_barHeight, dipToPx(32));
        leftOffset = typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_leftOffset, dipToPx(73));
        int textColor = typedArray.getColor(R.styleable.DoubleHeadedDragonBar_textColor, Color.parseColor("#5C6980"));
        int bgColor = typedArray.getColor(R.styleable.DoubleHeadedDragonBar_bgColor, Color.parseColor("#F2F4FE"));
        padding = (int) typedArray.getDimension(R.styleable.DoubleHeadedDragonBar_aboveToastPadding, dipToPx(4));
        toastTextPaint.setColor(typedArray.getColor(R.styleable.DoubleHeadedDragonBar_aboveToastTextColor, Color.parseColor("#1B97F7")));
        int leftImgId = typedArray.getResourceId(R.styleable.DoubleHeadedDragonBar_leftImg, R.drawable.video_edit_dragon_left);
        int rightImgId = typedArray.getResourceId(R.styleable.DoubleHeadedDragonBar_rightImg, R.drawable.video_edit_dragon_right);
        typedArray.getResourceId(R.styleable.DoubleHeadedDragonBar_draw_thumb, R.drawable.seek_position_current_bg);
        typedArray.recycle();

        // Text size follows the bar: a 96 px bar gives 38.4 px text.
        textPaint.setTextSize(barHeight * 0.4f);
        textPaint.setColor(textColor);
        bgPaint.setColor(bgColor);

        Bitmap leftBitmap = BitmapFactory.decodeResource(context.getResources(), leftImgId);
        scaleBitmap(leftBitmap, leftOffset, barHeight);
        Bitmap rightBitmap = BitmapFactory.decodeResource(context.getResources(), rightImgId);
        scaleBitmap(rightBitmap, leftOffset, barHeight);
        Drawable mProgressBitmap_line = Res.INSTANCE.getDrawable(R.drawable.seek_position_current_bg);
        int centerRectWidth = ScreenUtil.INSTANCE.dip2px(MyApp.instance, 5f);
        // Bitmap.createBitmap rejects a zero dimension, so barHeight must be at least 1 px after
        // the int cast.
        Bitmap centerBitmap = Bitmap.createBitmap(centerRectWidth, (int) barHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(centerBitmap);
        mProgressBitmap_line.setBounds(0, 0, centerRectWidth, (int) barHeight);
        mProgressBitmap_line.draw(canvas);
        thumbBitmap = centerBitmap;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
        WindowManager.LayoutParams params2 = new WindowManager.LayoutParams();
        WindowManager.LayoutParams params3 = new WindowManager.LayoutParams();
        initToastLayoutParams(params1);
        initToastLayoutParams(params2);
        initToastLayoutParams(params3);
    }

    /**
     * Scale factors are computed per axis so the source fills the target box exactly: a 100 x 50
     * source with a 73 x 32 target uses 0.73 and 0.64, with filtering on for the scaled copy.
     */
    public static void scaleBitmap(Bitmap origin, float targetWidth, float targetHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth / width;
        float scaleHeight = targetHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbm = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Height is always 1.5 times barHeight. Width is 200 px when unspecified. Under AT_MOST it is
     * the smaller of 200 and the offered size, so 150 gives 150 and 500 gives 200. Under EXACTLY
     * it is the offered size.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int realWidth = 200;
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        switch (measureMode) {
            case MeasureSpec.AT_MOST:
                realWidth = Math.min(realWidth, measuredWidth);
                break;
            case MeasureSpec.EXACTLY:
                realWidth = measuredWidth;
                break;
            default:
        }
        setMeasuredDimension(realWidth, (int) (barHeight * 1.5f));
        this.measuredWidth = realWidth;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Relies on measuredWidth from the latest onMeasure, which matches w after a normal layout
        // pass.
        usableWidth = measuredWidth - leftOffset * 2;
        // The screen position is refreshed only on size changes, not when the view merely moves.
        getLocationOnScreen(locationOnScreen);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Multiplying the float width first keeps progress/max from being truncated by integer
        // division. With leftOffset 146, usableWidth 708 and progress 50 of 100, x is 146 + 354 =
        // 500. At progress equal to max, the thumb starts at the right inset and extends 5dp into
        // it.
        float topValueX = leftOffset + usableWidth * progress / max;
        canvas.drawBitmap(thumbBitmap, topValueX, 0f, textPaint);
    }

    /**
     * Neither re-clamps min and maxValue nor redraws; set max before setMinValue and setMaxValue,
     * since they clamp against it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Clamps into 0..max: with max 100, -5 becomes 0 and 150 becomes 100.
     */
    public void setMinValue(int min) {
        if (min < 0) {
            min = 0;
        } else if (min > max) {
            min = max;
        }
        this.min = min;
    }

    /**
     * Same 0..max clamping as setMinValue; it does not compare against min, so maxValue can end
     * below min.
     */
    public void setMaxValue(int maxValue) {
        if (maxValue < 0) {
            maxValue = 0;

        } else if (maxValue > max) {
            maxValue = max;

        }
        this.maxValue = maxValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return min;
    }

    /**
     * Drawing scales by max only; min and maxValue are stored bounds that onDraw does not read.
     */
    public int max, min, maxValue;
    private int progress;
    public final int[] locationOnScreen = new int[2];

    public int getProgress() {
        return progress;
    }

    /**
     * Stored without clamping before the redraw, so values outside 0..max put the thumb past the
     * insets.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCallBack(CallBack callBack) {
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (visibility != VISIBLE) {
            hideToast(toastView2);
            hideToast(toastView);
            hideToast(toastView1);
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Null views are ignored. The view is hidden first and only detached from the window manager
     * while it has a parent, meaning it is currently attached.
     */
    public final void hideToast(View barToast) {
        if (barToast == null) {
            return;
        }
        barToast.setVisibility(GONE);
        if (barToast.getParent() != null) {
            windowManager.removeViewImmediate(barToast);
        }
    }

    /**
     * Looks up the platform status bar height by resource name and returns 0 when the platform
     * does not define it.
     */
    private int getStatus_bar_height() {
        int result = 0;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Anchors the window at the top-left at content size with a translucent surface, shows it over
     * the lock screen, keeps it from taking focus and passes touches outside it to the windows
     * behind.
     */
    public static void initToastLayoutParams(WindowManager.LayoutParams params) {
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (MiuiDetector.isMiui() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // miui系统 和 7.1及以上系统
            params.type = 2;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
    }

    public abstract static class CallBack {
    }
}
