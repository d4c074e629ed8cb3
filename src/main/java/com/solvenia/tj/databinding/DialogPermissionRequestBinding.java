package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_permission_request.xml: its root alone, with no variables.
 */
public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
    public DialogPermissionRequestBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
