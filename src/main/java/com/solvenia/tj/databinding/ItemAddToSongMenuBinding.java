/*
 * Abstract binding for one row of the add-to-song-menu list, keeping its cover ImageView and its
 * name and count TextViews as final fields set once in the constructor.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_add_to_song_menu.xml that the code reads.
 */
public abstract class ItemAddToSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView countView;

    public ItemAddToSongMenuBinding(Object _bindingComponent, View _root, ImageView ivCover, TextView nameView, TextView countView) {
        // 0: the row tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.ivCover = ivCover;
        this.nameView = nameView;
        this.countView = countView;
    }
}
