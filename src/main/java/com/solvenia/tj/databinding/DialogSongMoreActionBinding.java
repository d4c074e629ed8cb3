/*
 * Abstract binding holding the cover CornerImageView, the actions RecyclerView and the author and
 * name TextViews as final fields. They are set once in the constructor, in the argument order
 * ivCover, recyclerView, tvAuthor, tvName. The 0 passed to the base means no observable fields are
 * tracked.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.CornerImageView;

/**
 * Head of the song's action sheet (cover, name, author) and the list of actions below it.
 */
public abstract class DialogSongMoreActionBinding extends ViewDataBinding {
    @NonNull
    public final CornerImageView ivCover;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvName;

    public DialogSongMoreActionBinding(Object _bindingComponent, View _root, CornerImageView ivCover,
            RecyclerView recyclerView, TextView tvAuthor, TextView tvName) {
        super(_bindingComponent, _root, 0);
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.tvAuthor = tvAuthor;
        this.tvName = tvName;
    }
}
