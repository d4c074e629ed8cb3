package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_time_close.xml: its root alone, with no variables.
 */
public abstract class ActivityTimeCloseBinding extends ViewDataBinding {
    public ActivityTimeCloseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
