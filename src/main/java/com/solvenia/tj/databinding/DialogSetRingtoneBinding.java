package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_set_ringtone.xml: its root alone, with no variables.
 */
public abstract class DialogSetRingtoneBinding extends ViewDataBinding {
    public DialogSetRingtoneBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
