/*
 * Abstract binding exposing the sort dialog's RecyclerView as a final field, set once from the
 * constructor; the 0 passed to the base means no observable fields are tracked.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_set_song_sort.xml that the code reads.
 */
public abstract class DialogSetSongSortBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public DialogSetSongSortBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
