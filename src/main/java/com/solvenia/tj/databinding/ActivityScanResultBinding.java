package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_scan_result.xml: its root alone, with no variables.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {
    public ActivityScanResultBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
