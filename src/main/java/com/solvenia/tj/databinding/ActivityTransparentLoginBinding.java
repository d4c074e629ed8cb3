package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_transparent_login.xml: its root alone, with no variables.
 */
public abstract class ActivityTransparentLoginBinding extends ViewDataBinding {
    public ActivityTransparentLoginBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
