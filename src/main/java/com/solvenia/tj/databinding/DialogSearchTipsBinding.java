/*
 * Abstract binding that keeps the search tips dialog's three TextViews as final fields, set once
 * by the subclass constructor in the order btnExtract, btnVip, tvTips.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_search_tips.xml that the code reads.
 */
public abstract class DialogSearchTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnExtract;

    @NonNull
    public final TextView btnVip;

    @NonNull
    public final TextView tvTips;

    public DialogSearchTipsBinding(Object _bindingComponent, View _root, TextView btnExtract, TextView btnVip, TextView tvTips) {
        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.btnExtract = btnExtract;
        this.btnVip = btnVip;
        this.tvTips = tvTips;
    }
}
