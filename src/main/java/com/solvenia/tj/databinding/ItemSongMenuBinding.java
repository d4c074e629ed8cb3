/*
 * Keeps a song-menu row's count, cover and name views in final fields, handed in once by
 * ItemSongMenuBindingImpl after it maps the inflated layout.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_song_menu.xml that the code reads.
 */
public abstract class ItemSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView nameView;

    public ItemSongMenuBinding(Object _bindingComponent, View _root, TextView countView, ImageView ivCover, TextView nameView) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.countView = countView;
        this.ivCover = ivCover;
        this.nameView = nameView;
    }
}
