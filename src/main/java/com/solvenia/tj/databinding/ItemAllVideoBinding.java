package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_all_video.xml: its root alone, with no variables.
 */
public abstract class ItemAllVideoBinding extends ViewDataBinding {
    public ItemAllVideoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
