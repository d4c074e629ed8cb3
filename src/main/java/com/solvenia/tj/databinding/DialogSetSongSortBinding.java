package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_set_song_sort.xml: its root alone, with no variables.
 */
public abstract class DialogSetSongSortBinding extends ViewDataBinding {
    public DialogSetSongSortBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
