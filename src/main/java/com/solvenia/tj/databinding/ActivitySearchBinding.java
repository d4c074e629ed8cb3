package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_search.xml: its root alone, with no variables.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public ActivitySearchBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
