package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_splash_ad.xml: its root alone, with no variables.
 */
public abstract class ActivitySplashAdBinding extends ViewDataBinding {
    public ActivitySplashAdBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
