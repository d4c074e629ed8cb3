/*
 * Draws a progress indicator whose fill fraction is progress divided by max. The constructor reads
 * the shape, colours, border and text settings from attributes once. setProgress then clamps the
 * value and either stores it or animates toward it, calling invalidate at each step. onDraw reuses
 * a single Paint for every layer, resetting its shader, style and colour before each one, and
 * draws the percentage over whichever shape was chosen.
 */
package com.solvenia.tj.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.solvenia.tj.R;

/**
 * A progress bar, drawn as a (rounded) bar filled from the left or as a ring filled from the top,
 * in a gradient from the start to the end colour, with the percentage as text if asked for.
 * setProgress moves the fill gradually when spb_animated is set.
 */
public class SmartProgressBar extends View {
    /**
     * Values of shapeStyle: only 3 draws a ring and only 1 gives square corners; any other value
     * draws a rounded bar.
     */
    public static final int SHAPE_RECT = 1, SHAPE_ROUND_RECT = 2, SHAPE_CIRCLE = 3;

    public float max, progress;
    public int shapeStyle, bgColor, startColor, endColor, borderColor, percentTextColor;
    public float radius, borderWidth, percentTextSize;
    public boolean animated, clockwise, showPercentText, showPercentSign;
    public int animatedDuration;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SmartProgressBar(Context context) {
        this(context, null);
    }

    public SmartProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixels per density-independent pixel on this display, used for the size defaults (radius
        // 8 dp, text 14 dp).
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartProgressBar, defStyleAttr, 0);
        max = a.getFloat(R.styleable.SmartProgressBar_spb_max, 100f);
        progress = a.getFloat(R.styleable.SmartProgressBar_spb_progress, 0f);
        shapeStyle = a.getInt(R.styleable.SmartProgressBar_spb_shape_style, SHAPE_ROUND_RECT);
        bgColor = a.getColor(R.styleable.SmartProgressBar_spb_progress_bar_bg_color, Color.parseColor("#E6E6E6"));
        startColor = a.getColor(R.styleable.SmartProgressBar_spb_progress_start_color, Color.parseColor("#FF8A00"));
        endColor = a.getColor(R.styleable.SmartProgressBar_spb_progress_end_color, Color.parseColor("#FF3D3D"));
        borderColor = a.getColor(R.styleable.SmartProgressBar_spb_border_color, Color.TRANSPARENT);
        borderWidth = a.getDimension(R.styleable.SmartProgressBar_spb_border_width, 0f);
        radius = a.getDimension(R.styleable.SmartProgressBar_spb_radius, 8 * dp);
        percentTextColor = a.getColor(R.styleable.SmartProgressBar_spb_percent_text_color, Color.BLACK);
        percentTextSize = a.getDimension(R.styleable.SmartProgressBar_spb_percent_text_size, 14 * dp);
        showPercentText = a.getBoolean(R.styleable.SmartProgressBar_spb_show_percent_text, false);
        showPercentSign = a.getBoolean(R.styleable.SmartProgressBar_spb_show_percent_sign, true);
        animated = a.getBoolean(R.styleable.SmartProgressBar_spb_animated, false);
        animatedDuration = a.getInt(R.styleable.SmartProgressBar_spb_animated_duration, 300);
        clockwise = a.getBoolean(R.styleable.SmartProgressBar_spb_clockwise, true);
        a.recycle();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Clamped to [0, max].
     */
    public void setProgress(float value) {
        // E.g. with max 100, a value of 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0f, Math.min(max, value));
        // A running animation is cancelled first, so only one animator writes progress.
        if (animator != null) {
            animator.cancel();
        }
        if (!animated) {
            progress = target;
            invalidate();
            return;
        }
        // Starts from the current progress, which may be mid-animation, so the fill moves on
        // without a jump.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(animatedDuration);
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // A max of 0 or below shows nothing instead of dividing by it; progress 30 of max 120
        // gives 0.25.
        float fraction = max <= 0 ? 0 : progress / max;
        // The shader is cleared because a paint with a shader ignores its colour, and the gradient
        // from the last frame would otherwise paint the background.
        paint.setShader(null);
        if (shapeStyle == SHAPE_CIRCLE) {
            // The ring's stroke is at least a tenth of the smaller side: a 200-pixel square with
            // no border gets stroke 20 and radius 90, so the stroke's outer edge meets the view's
            // edge.
            float stroke = Math.max(borderWidth, Math.min(w, h) / 10f);
            float r = Math.min(w, h) / 2f - stroke / 2f;
            rect.set(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(bgColor);
            canvas.drawCircle(w / 2f, h / 2f, r, paint);
            paint.setShader(new SweepGradient(w / 2f, h / 2f, startColor, endColor));
            // Starts at 12 o'clock; when not clockwise the sweep is negative and runs
            // counterclockwise, e.g. fraction 0.5 gives -180 degrees.
            canvas.drawArc(rect, -90f, (clockwise ? 360f : -360f) * fraction, false, paint);
        } else {
            // Corners are capped at half the height, so a 10-pixel bar with radius 16 gets radius
            // 5 and becomes a pill.
            float r = shapeStyle == SHAPE_RECT ? 0 : Math.min(radius, h / 2f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);
            rect.set(0, 0, w, h);
            canvas.drawRoundRect(rect, r, r, paint);
            if (fraction > 0) {
                // The gradient spans the whole width, so the fill's end colour depends on how far
                // it reaches: at 50% it ends halfway between the two colours.
                paint.setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
                rect.set(0, 0, w * fraction, h);
                canvas.drawRoundRect(rect, r, r, paint);
            }
            if (borderWidth > 0) {
                paint.setShader(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
                paint.setColor(borderColor);
                // Inset by half the stroke so the border lies inside the view, drawn in
                // borderColor now that the shader is cleared.
                rect.set(borderWidth / 2f, borderWidth / 2f, w - borderWidth / 2f, h - borderWidth / 2f);
                canvas.drawRoundRect(rect, r, r, paint);
            }
        }
        if (showPercentText) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(percentTextColor);
            paint.setTextSize(percentTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Rounded to a whole percent: fraction 0.256 shows 26, with % appended when
            // showPercentSign is set.
            String text = Math.round(fraction * 100) + (showPercentSign ? "%" : "");
            Paint.FontMetrics fm = paint.getFontMetrics();
            // A baseline that centres the glyphs vertically: ascent is negative, so ascent -13 and
            // descent 3 put the baseline 5 pixels below the centre.
            canvas.drawText(text, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
