/*
 * Lays out evenly spaced scale marks from origin across length, and maps a LyricIndicator's x
 * position to the index of the nearest mark.
 */
package ui.draw;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public final class ScaleAxis {
    public final float origin;
    public final float end;
    public final float step;

    public ScaleAxis(final Context context, final float origin, final float scaleHeight, final float length, final int scaleCount, final float scaleSize, final float scaleWidth, final int scaleColor) {
        this.origin = origin;
        this.end = this.origin + length;
        // scaleCount marks leave scaleCount - 1 gaps: 5 marks over a length of 100 give a step of
        // 25.
        this.step = length / (scaleCount - 1);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaleSize, context.getResources().getDisplayMetrics());
        final Paint scalePaint = new Paint();
        scalePaint.setColor(scaleColor);
        scalePaint.setStrokeWidth(scaleWidth);
        scalePaint.setAntiAlias(true);
    }

    // Index of the scale mark nearest to the indicator
    public final int indexOf(final LyricIndicator indicator) {
        // Adding half a step rounds to the nearest mark: with origin 10, step 25 and currentX 48,
        // the result is (48 - 10 + 12.5) / 25 = 2.02, so the index is 2; the int cast truncates
        // toward zero, so positions slightly left of origin still give 0.
        return (int) ((indicator.currentX - this.origin + this.step / 2.0f) / this.step);
    }
}
