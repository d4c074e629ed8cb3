/*
 * Abstract data-binding holder for the container activity layout, exposing its root FrameLayout.
 * Zero observable local fields are registered, so the binding holds only the view reference.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * @className: ActivityContainerBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public ActivityContainerBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }
}
