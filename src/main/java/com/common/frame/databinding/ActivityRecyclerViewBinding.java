package com.common.frame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * @className: ActivityRecyclerViewBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class ActivityRecyclerViewBinding extends ViewDataBinding {

    /**
     * The layout's recyclerView is located by its Impl but kept in no field.
     */
    public ActivityRecyclerViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
