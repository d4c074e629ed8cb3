package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_lyrics_error.xml: its root alone, with no variables.
 */
public abstract class DialogLyricsErrorBinding extends ViewDataBinding {
    public DialogLyricsErrorBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
