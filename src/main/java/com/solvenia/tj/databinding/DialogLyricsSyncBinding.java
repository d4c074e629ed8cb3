/*
 * Holds five TextView references from its dialog layout as final fields. The generated subclass
 * fills them once, from its mapped view array.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_lyrics_sync.xml that the code reads.
 */
public abstract class DialogLyricsSyncBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBackward;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvForward;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvPlus;

    /**
     * Passing 0 tells ViewDataBinding there are no observable fields to watch. The five views are
     * kept exactly as supplied, with none stored in any other place.
     */
    public DialogLyricsSyncBinding(Object _bindingComponent, View _root, TextView tvBackward, TextView tvDuration, TextView tvForward, TextView tvMinus, TextView tvPlus) {
        super(_bindingComponent, _root, 0);
        this.tvBackward = tvBackward;
        this.tvDuration = tvDuration;
        this.tvForward = tvForward;
        this.tvMinus = tvMinus;
        this.tvPlus = tvPlus;
    }
}
