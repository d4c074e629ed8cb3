/*
 * Abstract data binding that keeps final references to two EditTexts, a back ImageView, a
 * CornerImageView and a TextView of one layout; a generated subclass looks the views up and passes
 * them in.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

public abstract class ActivityAddEditSongMenuBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText descEdit;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final CornerImageView coverImage;

    @NonNull
    public final TextView saveText;

    public ActivityAddEditSongMenuBinding(Object obj, View view, EditText nameEdit, EditText descEdit, ImageView backImage, CornerImageView coverImage, TextView saveText) {
        // Zero tells ViewDataBinding that there are no observable local fields to track.
        super(obj, view, 0);
        this.nameEdit = nameEdit;
        this.descEdit = descEdit;
        this.backImage = backImage;
        this.coverImage = coverImage;
        this.saveText = saveText;
    }
}
