package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_lyrics_sync.xml: its root alone, with no variables.
 */
public abstract class DialogLyricsSyncBinding extends ViewDataBinding {
    public DialogLyricsSyncBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
