package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_select_video.xml: its root alone, with no variables.
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    public ActivitySelectVideoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
