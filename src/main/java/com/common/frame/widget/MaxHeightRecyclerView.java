/*
 * Caps the height the RecyclerView may measure to maxHeight, so short lists wrap their items and
 * long ones stop at the cap and scroll.
 */
package com.common.frame.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its items up to maxHeight (60% of the screen height by default)
 * and scrolls beyond it.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // E.g. a 2400 px tall screen gives 1440 px.
        maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An unbounded spec, such as inside a scroll view, or one above the cap becomes AT_MOST
        // maxHeight; an exact or bounded size at or under the cap is kept as given.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
