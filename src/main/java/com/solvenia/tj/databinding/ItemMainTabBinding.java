package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_main_tab.xml: its root alone, with no variables.
 */
public abstract class ItemMainTabBinding extends ViewDataBinding {
    public ItemMainTabBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
