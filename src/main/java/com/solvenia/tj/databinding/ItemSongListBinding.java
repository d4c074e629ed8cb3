/*
 * Keeps a song-list row's author and name views in final fields, handed in once by
 * ItemSongListBindingImpl after it maps the inflated layout.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_song_list.xml that the code reads.
 */
public abstract class ItemSongListBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView nameView;

    public ItemSongListBinding(Object _bindingComponent, View _root, TextView authorView, TextView nameView) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.authorView = authorView;
        this.nameView = nameView;
    }
}
