package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_song_list.xml: its root alone, with no variables.
 */
public abstract class DialogSongListBinding extends ViewDataBinding {
    public DialogSongListBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
