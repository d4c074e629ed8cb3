package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_permission_tips.xml: its root alone, with no variables.
 */
public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
    public DialogPermissionTipsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
