package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_add_to_song_menu.xml: its root alone, with no variables.
 */
public abstract class ItemAddToSongMenuBinding extends ViewDataBinding {
    public ItemAddToSongMenuBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
