/*
 * Keeps the one name view of a more-action row in a final field, handed in by
 * ItemSongMoreActionBindingImpl; the super call watches no observable fields.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_song_more_action.xml that the code reads.
 */
public abstract class ItemSongMoreActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    public ItemSongMoreActionBinding(Object _bindingComponent, View _root, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
    }
}
