package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_web.xml: its root alone, with no variables.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public ActivityWebBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
