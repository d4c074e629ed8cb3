/*
 * Holds three TextView references from its dialog layout as final fields. The generated subclass
 * sets them once, from the views it maps at construction.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_lyrics_error.xml that the code reads.
 */
public abstract class DialogLyricsErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvNotSync;

    @NonNull
    public final TextView tvWrong;

    /**
     * The 0 means no observable fields are tracked; the three TextViews are stored as given.
     */
    public DialogLyricsErrorBinding(Object _bindingComponent, View _root, TextView tvCancel, TextView tvNotSync, TextView tvWrong) {
        super(_bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvNotSync = tvNotSync;
        this.tvWrong = tvWrong;
    }
}
