package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_manage_song.xml that the code reads.
 */
public abstract class ItemManageSongBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;

    public ItemManageSongBinding(Object _bindingComponent, View _root, ImageView ivSelect) {
        super(_bindingComponent, _root, 0);
        this.ivSelect = ivSelect;
    }
}
