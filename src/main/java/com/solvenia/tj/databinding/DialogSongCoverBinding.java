/*
 * Abstract binding keeping the song cover dialog's two TextViews and its cover ImageView as final
 * fields, filled once by the subclass constructor in the order albumText, defaultText, ivCover.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_song_cover.xml that the code reads.
 */
public abstract class DialogSongCoverBinding extends ViewDataBinding {
    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView defaultText;

    @NonNull
    public final ImageView ivCover;

    public DialogSongCoverBinding(Object _bindingComponent, View _root, TextView albumText, TextView defaultText, ImageView ivCover) {
        // 0 because no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.albumText = albumText;
        this.defaultText = defaultText;
        this.ivCover = ivCover;
    }
}
