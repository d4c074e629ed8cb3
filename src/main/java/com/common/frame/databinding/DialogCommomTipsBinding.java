/*
 * Abstract data-binding holder for a tips dialog layout, exposing its title and content texts, its
 * left and right buttons, and its close icon. The constructor takes the root view first and the
 * binding component last, unlike the sibling bindings here. It registers zero observable local
 * fields.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * @className: DialogCommomTipsBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class DialogCommomTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order differs from field order: ivClose comes before the two buttons, so callers
     * must match it by position.
     */
    public DialogCommomTipsBinding(View root, ImageView ivClose, TextView btnLeft, TextView btnRight, TextView tvContent, TextView tvTitle, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
