package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_agreement.xml: its root alone, with no variables.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
    public DialogAgreementBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
