package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_per_image.xml: its root alone, with no variables.
 */
public abstract class ItemPerImageBinding extends ViewDataBinding {
    public ItemPerImageBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
