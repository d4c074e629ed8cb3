/*
 * Holds its dialog layout's list view and three TextViews as final fields. The generated subclass
 * sets each one once, from its mapped view array.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_play_list.xml that the code reads.
 */
public abstract class DialogPlayListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClear;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvLoop;

    @NonNull
    public final TextView tvTitle;

    /**
     * The 0 means no observable fields are watched; each view is stored exactly as passed.
     */
    public DialogPlayListBinding(Object _bindingComponent, View _root, TextView btnClear, RecyclerView rvList, TextView tvLoop, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnClear = btnClear;
        this.rvList = rvList;
        this.tvLoop = tvLoop;
        this.tvTitle = tvTitle;
    }
}
