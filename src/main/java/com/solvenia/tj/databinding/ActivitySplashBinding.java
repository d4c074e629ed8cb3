package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_splash.xml: its root alone, with no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
