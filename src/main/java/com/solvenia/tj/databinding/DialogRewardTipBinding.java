/*
 * Holds four TextView references from its dialog layout as final fields. A generated subclass
 * supplies them once, from the views it maps at construction.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_reward_tip.xml that the code reads.
 */
public abstract class DialogRewardTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnSubscription;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Passing 0 tells ViewDataBinding that no observable fields are watched; the four TextViews
     * are stored as given.
     */
    public DialogRewardTipBinding(Object _bindingComponent, View _root, TextView btnConfirm, TextView btnSubscription, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.btnSubscription = btnSubscription;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
