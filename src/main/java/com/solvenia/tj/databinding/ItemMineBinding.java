package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_mine.xml: its root alone, with no variables.
 */
public abstract class ItemMineBinding extends ViewDataBinding {
    public ItemMineBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
