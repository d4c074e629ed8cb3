package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_vip.xml: its root alone, with no variables.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    public ActivityVipBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
