/*
 * Abstract data-binding holder for the base activity layout, exposing its root ConstraintLayout.
 * The constructor registers zero observable local fields with ViewDataBinding, so no bound data is
 * tracked.
 */
package com.common.frame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * @className: ActivityBaseBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    public ActivityBaseBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
    }
}
