/*
 * Keeps the add-to-song-menu dialog's new-menu text and its list, both set once in the constructor
 * and never reassigned.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_add_to_song_menu.xml that the code reads.
 */
public abstract class DialogAddToSongMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView newMenuText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * newMenuText comes before recyclerView, the order in which a subclass must pass them.
     */
    public DialogAddToSongMenuBinding(Object _bindingComponent, View _root, TextView newMenuText, RecyclerView recyclerView) {
        // Passes zero observed local fields: neither view is bound to data.
        super(_bindingComponent, _root, 0);
        this.newMenuText = newMenuText;
        this.recyclerView = recyclerView;
    }
}
