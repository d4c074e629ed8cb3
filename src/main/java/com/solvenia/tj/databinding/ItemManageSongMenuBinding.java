/*
 * Holds a song-menu management row's select icon, name and count views as final fields, set once
 * from views ItemManageSongMenuBindingImpl finds in the inflated layout.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_manage_song_menu.xml that the code reads.
 */
public abstract class ItemManageSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView countView;

    public ItemManageSongMenuBinding(Object _bindingComponent, View _root, ImageView ivSelect, TextView nameView, TextView countView) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.ivSelect = ivSelect;
        this.nameView = nameView;
        this.countView = countView;
    }
}
