/*
 * Keeps the row's one image view in a final field, handed in by ItemPerImageBindingImpl after it
 * maps the inflated layout; no data is bound.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_per_image.xml that PerImageAdapter reads.
 */
public abstract class ItemPerImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView frameImage;

    public ItemPerImageBinding(Object _bindingComponent, View _root, ImageView frameImage) {
        super(_bindingComponent, _root, 0);
        this.frameImage = frameImage;
    }
}
