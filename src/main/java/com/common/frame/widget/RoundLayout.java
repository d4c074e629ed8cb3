/*
 * Rounds the layout through its outline: the provider supplies a rounded rectangle of the current
 * size, and clipping to that outline cuts off children too.
 */
package com.common.frame.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to its rounded outline (8dp corners by default).
 */
public class RoundLayout extends FrameLayout {
    public float radius;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // The provider reads radius each time the outline is asked for, so a changed radius shows
        // once the outline is queried again.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping follows the outline rather than a canvas path, so children drawn at the edges
        // are rounded as well.
        setClipToOutline(true);
    }
}
