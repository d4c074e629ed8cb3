/*
 * Makes the text look medium bold by switching the view's own text paint to fill-and-stroke before
 * every draw.
 */
package com.common.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn between regular and bold: the glyphs get a thin stroke around their fill.
 */
public class MediumBoldTextView extends AppCompatTextView {
    /**
     * Raw pixels, not scaled by density, so the effect looks thinner on denser screens.
     */
    public float strokeWidth = 0.8f;

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Set on each draw before super so the stroke is in force whatever else has reset the
        // paint.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
    }
}
