/*
 * Exposes the root layout's FrameLayout, which RootLayoutBindingImpl takes from the layout root
 * itself, as a final field.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * @className: RootLayoutBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The 0 tells ViewDataBinding no observable field is watched.
     */
    public RootLayoutBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }
}
