package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_download.xml: its root alone, with no variables.
 */
public abstract class DialogDownloadBinding extends ViewDataBinding {
    public DialogDownloadBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
