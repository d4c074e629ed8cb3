package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_commom_edit.xml: its root alone, with no variables.
 */
public abstract class DialogCommomEditBinding extends ViewDataBinding {
    public DialogCommomEditBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
