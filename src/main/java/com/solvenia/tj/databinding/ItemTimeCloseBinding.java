package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_time_close.xml: its root alone, with no variables.
 */
public abstract class ItemTimeCloseBinding extends ViewDataBinding {
    public ItemTimeCloseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
