/*
 * Holds a song row's views as final fields, set once by ItemSongBindingImpl: delete button, index,
 * divider line, name, author and the swipe layout, which that class passes as the row's root
 * itself.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.widget.SwipeMenuLayout;

/**
 * Views of item_song.xml that the code reads.
 */
public abstract class ItemSongBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteView;

    @NonNull
    public final TextView indexView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView nameView;

    /**
     * The same view object as the binding's root.
     */
    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvAuthor;

    public ItemSongBinding(Object _bindingComponent, View _root, TextView deleteView, TextView indexView, View line, TextView nameView, SwipeMenuLayout swipeLayout, TextView tvAuthor) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.deleteView = deleteView;
        this.indexView = indexView;
        this.line = line;
        this.nameView = nameView;
        this.swipeLayout = swipeLayout;
        this.tvAuthor = tvAuthor;
    }
}
