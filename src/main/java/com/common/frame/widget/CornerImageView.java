/*
 * Clips the image content to a rounded rectangle covering the whole view, rebuilt on every draw
 * from the current size and radius.
 */
package com.common.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners (8dp by default).
 */
public class CornerImageView extends AppCompatImageView {
    /**
     * In pixels; a new value shows on the next draw, e.g. the 8dp default is 24 px at density 3.
     */
    public float radius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // addRoundRect appends to the path, so without the reset the old shapes from earlier draws
        // would pile up.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Save and restore keep the clip to the image drawing, leaving any drawing that follows
        // unclipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
