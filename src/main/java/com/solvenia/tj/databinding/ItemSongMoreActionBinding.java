package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_song_more_action.xml: its root alone, with no variables.
 */
public abstract class ItemSongMoreActionBinding extends ViewDataBinding {
    public ItemSongMoreActionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
