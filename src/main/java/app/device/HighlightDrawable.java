/*
 * Wraps another drawable and draws a yellow rectangular border over it that covers the whole
 * canvas. The border paint is set up once in the constructor and reused on every draw.
 */
package app.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighlightDrawable extends DrawableWrapper {
    //==============================================================================================
    // FIELDS
    //==============================================================================================

    public final Paint borderPaint = new Paint();

    //==============================================================================================
    // INITIALIZATION
    //==============================================================================================

    public HighlightDrawable(@Nullable Drawable drawable) {
        super(drawable);

        // Цвет границы
        borderPaint.setColor(0xFFFFFF00);
        // Ширина обводки
        borderPaint.setStrokeWidth(8f);
        // Стиль обводки
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The rectangle uses the canvas size, not this drawable's bounds. A STROKE paint is centred on
     * the rectangle's edge, so about 4 of the 8 pixels fall outside the canvas and only the inner
     * half shows.
     */
    @Override
    public void draw(@NotNull Canvas canvas) {
        // The wrapped drawable is drawn first so the border lands on top of it. With no wrapped
        // drawable, only the border is drawn.
        if (drawable != null) {
            drawable.draw(canvas);
        }

        // Создаем прямоугольник по размеру холста
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());

        // Рисуем границы!
        canvas.drawRect(rect, borderPaint);
    }
}
