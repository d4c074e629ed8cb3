package com.common.frame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * @className: FragmentRecyclerViewBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {

    /**
     * Like ActivityRecyclerViewBinding: the recyclerView is located but kept in no field.
     */
    public FragmentRecyclerViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
