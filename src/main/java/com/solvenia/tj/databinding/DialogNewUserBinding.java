package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_new_user.xml: its root alone, with no variables.
 */
public abstract class DialogNewUserBinding extends ViewDataBinding {
    public DialogNewUserBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
