/*
 * Abstract binding exposing the song list dialog's RecyclerView as a final field set once in the
 * constructor, with no observable fields tracked.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_song_list.xml that the code reads.
 */
public abstract class DialogSongListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public DialogSongListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
