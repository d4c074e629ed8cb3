package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_edit_song_info.xml: its root alone, with no variables.
 */
public abstract class DialogEditSongInfoBinding extends ViewDataBinding {
    public DialogEditSongInfoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
