/*
 * Draws a marker at (currentX, centerY) on a canvas, either as a decoded drawable bitmap centered
 * on that point or as an anti-aliased filled circle, in a normal and a highlighted look. The
 * constructor picks the mode once: all three style arguments at -1 select the bitmap, and anything
 * else selects the circle. Callers set the public currentX and highlighted fields, and draw reads
 * them.
 */
package ui.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.TypedValue;

public final class LyricIndicator {
    public final boolean useBitmap;

    /**
     * Horizontal center used by draw; it starts at normalHalfWidth, so in bitmap mode the image's
     * left edge starts at x 0.
     */
    public float currentX;

    public final float centerY;
    /**
     * In pixels: the larger of 24 and the radius argument, truncated to a whole number of dp.
     */
    public final float minRadius;
    public final float highlightHalfHeight;
    public final float normalHalfWidth;
    public final float normalHalfHeight;

    public final Bitmap normalBitmap;
    public final float highlightHalfWidth;
    public final Bitmap highlightBitmap;

    public boolean highlighted = false;
    public float radius;
    public int normalColor;
    public int highlightColor;
    public Paint normalPaint;
    public Paint highlightPaint;

    public LyricIndicator(final Context context, final float centerY, final int normalColor, final int highlightColor,
                          final float radius, final int drawableId) {
        final Resources resources = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableId);
        // Both use the image's own size as the target, so the scale is 1.0 and the two bitmaps
        // show the same image.
        this.normalBitmap = scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
        this.highlightBitmap = scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());

        // Bitmap mode only when all three style arguments are -1; once any one is given, the
        // circle is used and each remaining -1 gets a default.
        if (radius == -1 && normalColor == -1 && highlightColor == -1) {
            this.useBitmap = true;
        } else {
            this.useBitmap = false;

            // The radius is read as dp: 10 becomes 10 times the display density in pixels, and -1
            // becomes 14 dp.
            if (radius == -1) {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, resources.getDisplayMetrics());
            } else {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, resources.getDisplayMetrics());
            }

            // Both colors fall back to the same constant, so an unset pair draws identically in
            // both states.
            if (normalColor == -1) {
                this.normalColor = -13388315;
            } else {
                this.normalColor = normalColor;
            }


            if (highlightColor == -1) {
                this.highlightColor = -13388315;
            } else {
                this.highlightColor = highlightColor;
            }

            this.normalPaint = new Paint();
            this.normalPaint.setColor(this.normalColor);
            this.normalPaint.setAntiAlias(true);

            this.highlightPaint = new Paint();
            this.highlightPaint.setColor(this.highlightColor);
            this.highlightPaint.setAntiAlias(true);
        }
        // The half sizes are computed in both modes, but draw uses them only for bitmaps; currentX
        // below also starts from normalHalfWidth.
        this.normalHalfWidth = normalBitmap.getWidth() / 2.0f;
        this.normalHalfHeight = normalBitmap.getHeight() / 2.0f;
        this.highlightHalfWidth = highlightBitmap.getWidth() / 2.0f;
        this.highlightHalfHeight = highlightBitmap.getHeight() / 2.0f;

        // Uses the raw argument, not this.radius: -1 gives 24 dp, and 30.7 gives (int) 30.7 = 30
        // dp.
        this.minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.max(24.0F, radius),
                resources.getDisplayMetrics());

        this.currentX = normalHalfWidth;
        this.centerY = centerY;
    }

    /**
     * Scales by newWidth / width and newHeight / height with filtering; for example a 100x50
     * source scaled to 200x100 gets factors 2.0 and 2.0.
     */
    public static Bitmap scaleBitmap(Bitmap inputBitmap, int newWidth, int newHeight) {
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(inputBitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Bitmaps are offset by their half sizes so the image is centered on (currentX, centerY);
     * circles are centered there directly, with the radius in pixels.
     */
    public final void draw(final Canvas canvas) {
        if (this.useBitmap) {
            final Bitmap bitmap = this.highlighted ? this.highlightBitmap : this.normalBitmap;
            if (highlighted) {
                canvas.drawBitmap(bitmap, this.currentX - this.highlightHalfWidth, this.centerY - this.highlightHalfHeight, null);
            } else {
                canvas.drawBitmap(bitmap, this.currentX - this.normalHalfWidth, this.centerY - this.normalHalfHeight, null);
            }
        } else if (this.highlighted) {
            canvas.drawCircle(this.currentX, this.centerY, this.radius, this.highlightPaint);
        } else {
            canvas.drawCircle(this.currentX, this.centerY, this.radius, this.normalPaint);
        }
    }

}
