package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_song_cover.xml: its root alone, with no variables.
 */
public abstract class DialogSongCoverBinding extends ViewDataBinding {
    public DialogSongCoverBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
