/*
 * Holds a manage-song row's select icon, name and author views as final fields, set once from
 * views ItemManageSongBindingImpl finds in the inflated layout.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_manage_song.xml that the code reads.
 */
public abstract class ItemManageSongBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView authorView;

    public ItemManageSongBinding(Object _bindingComponent, View _root, ImageView ivSelect, TextView nameView, TextView authorView) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.ivSelect = ivSelect;
        this.nameView = nameView;
        this.authorView = authorView;
    }
}
