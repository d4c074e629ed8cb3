/*
 * Gives an item layout's single ImageView a final field; ItemImageBindingImpl passes in the layout
 * root as that view.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * @className: ItemImageBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * The 0 means no observable field is watched.
     */
    public ItemImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
