/*
 * Draws a round play/pause control on the canvas alone: a background disc, a ring that shows
 * either a spinning loading arc or the played fraction, and an icon rebuilt each frame from two
 * four-point polygons. Two value animators feed the drawing. playPauseAnim drives animValue, which
 * onDraw uses both to blend the two point sets and to turn the icon, while loadingAnim drives
 * loadingAngle. The setters store state and call invalidate, so the next onDraw picks up each
 * change.
 */
package com.solvenia.tj.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solvenia.tj.R;

/**
 * A round play/pause button: a play triangle while paused, two pause bars while playing, morphing
 * between them while playPauseAnim runs. A ring around it shows the progress (0..1) and, while
 * loading, a turning arc in loadingColor.
 */
public class PlayPauseView extends View {
    /**
     * Writing loading or playing directly skips the setters, so no redraw is requested and, for
     * loading, the spin animator is neither started nor cancelled.
     */
    public boolean loading = false;
    public boolean playing = false;
    public final ValueAnimator playPauseAnim;
    public final ValueAnimator loadingAnim;

    public int bgColor, btnColor, loadingColor;
    public float borderWidth, gapWidth, spacePadding;
    public boolean hasProgress;
    public int animDirection;
    public float progress;

    // 1 once the shape of the current state is reached; 0 is the shape of the state before.
    private float animValue = 1f;
    private float loadingAngle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayPauseView, defStyleAttr, 0);
        bgColor = a.getColor(R.styleable.PlayPauseView_bg_color, Color.WHITE);
        btnColor = a.getColor(R.styleable.PlayPauseView_btn_color, Color.BLACK);
        loadingColor = a.getColor(R.styleable.PlayPauseView_loadingColor, Color.parseColor("#FF4081"));
        borderWidth = a.getDimension(R.styleable.PlayPauseView_border_width, dp(2));
        gapWidth = a.getDimension(R.styleable.PlayPauseView_gap_width, dp(3));
        spacePadding = a.getDimension(R.styleable.PlayPauseView_space_padding, dp(8));
        hasProgress = a.getBoolean(R.styleable.PlayPauseView_hasProgress, true);
        animDirection = a.getInt(R.styleable.PlayPauseView_anim_direction, 1);
        int duration = a.getInt(R.styleable.PlayPauseView_anim_duration, 200);
        a.recycle();

        playPauseAnim = ValueAnimator.ofFloat(0f, 1f);
        playPauseAnim.setDuration(duration);
        playPauseAnim.addUpdateListener(animation -> {
            animValue = (Float) animation.getAnimatedValue();
            invalidate();
        });
        // One full turn per second at constant speed, repeated until cancelled.
        loadingAnim = ValueAnimator.ofFloat(0f, 360f);
        loadingAnim.setDuration(1000);
        loadingAnim.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingAnim.addUpdateListener(animation -> {
            loadingAngle = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The isStarted check keeps a repeated setLoading(true) from restarting the spin at 0
        // degrees.
        if (loading) {
            if (!loadingAnim.isStarted()) {
                loadingAnim.start();
            }
        } else {
            loadingAnim.cancel();
        }
        invalidate();
    }

    /**
     * The played part of the track, from 0 to 1.
     */
    public void setProgress(float progress) {
        // Out-of-range input is clamped, e.g. 1.3 becomes 1 and -0.2 becomes 0, so the sweep never
        // passes a full turn.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loading animator repeats without end, so it is stopped here; otherwise it would keep
        // calling invalidate after the view has left the window.
        loadingAnim.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawCircle(cx, cy, size / 2f, paint);

        // The ring's rect is inset by half the stroke, so the stroke lies fully inside the disc:
        // with size 100 and borderWidth 4 it spans 2 to 98.
        rect.set(cx - size / 2f + borderWidth / 2f, cy - size / 2f + borderWidth / 2f,
                cx + size / 2f - borderWidth / 2f, cy + size / 2f - borderWidth / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        if (loading) {
            paint.setColor(loadingColor);
            // A quarter-turn arc offset by -90 degrees, so at loadingAngle 0 it starts at 12
            // o'clock and then circles clockwise as the angle grows.
            canvas.drawArc(rect, loadingAngle - 90f, 90f, false, paint);
        } else if (hasProgress) {
            paint.setColor(btnColor);
            canvas.drawArc(rect, -90f, progress * 360f, false, paint);
        }

        // The icon sits in a square inside the ring; the pause bars (playing) and the triangle
        // (paused) are given by the same eight points, moved from one shape to the other.
        float side = (size - 2 * spacePadding) / (float) Math.sqrt(2);
        float left = cx - side / 2f, top = cy - side / 2f;
        // At rest animValue is 1, so t is 1 (pause bars) while playing and 0 (triangle) while
        // paused; during the animation t moves from the other shape to this one.
        float t = playing ? animValue : 1f - animValue;
        // Bar width as a fraction of side, so that two bars and the gap fill the square: side 60
        // and gapWidth 3 give bar 0.475, with the right bar starting at 0.525.
        float bar = (1f - gapWidth / side) / 2f;
        float[] pause = {0, 0, bar, 0, bar, 1, 0, 1, 1 - bar, 0, 1, 0, 1, 1, 1 - bar, 1};
        // The triangle (0,0),(1,0.5),(0,1) is split at x = 0.5 into a left trapezoid and a right
        // part whose two repeated (1, 0.5) points meet at the tip, so each polygon has four points
        // like a bar.
        float[] play = {0, 0, .5f, .25f, .5f, .75f, 0, 1, .5f, .25f, 1, .5f, 1, .5f, .5f, .75f};
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(btnColor);
        canvas.save();
        // Zero at rest; at animValue 0 the icon is turned 90 degrees (-90 when animDirection is 2)
        // and turns upright as the morph ends, with save and restore keeping the turn to the icon.
        canvas.rotate((animDirection == 2 ? -90f : 90f) * (1f - animValue), cx, cy);
        path.reset();
        for (int shape = 0; shape < 2; shape++) {
            for (int i = 0; i < 4; i++) {
                int k = shape * 8 + i * 2;
                // Each point is blended linearly as play + (pause - play) * t and scaled into the
                // square, so t 0.5 sits halfway between the two shapes.
                float x = left + side * (play[k] + (pause[k] - play[k]) * t);
                float y = top + side * (play[k + 1] + (pause[k + 1] - play[k + 1]) * t);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
