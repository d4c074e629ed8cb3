/*
 * Base type for a navigation item layout: it exposes the icon and label views and the nullable
 * isSelect flag, which ItemNavigationBindingImpl stores and binds.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * @className: ItemNavigationBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class ItemNavigationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvText;
    /**
     * Set through setVariable with id 1 (isSelect): the icon and the label are selected with it.
     */
    @Bindable
    protected Boolean mIsSelect;

    public ItemNavigationBinding(Object bindingComponent, View root, ImageView ivIcon, TextView tvText) {
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    /**
     * Implemented by ItemNavigationBindingImpl; null is allowed and binds as false.
     */
    public abstract void setIsSelect(@Nullable Boolean isSelect);

    @Nullable
    public Boolean getIsSelect() {
        // Can be null before the first set.
        return mIsSelect;
    }
}
