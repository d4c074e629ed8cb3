/*
 * Abstract data-binding holder for a dialog layout with content text, cancel and open buttons, and
 * a close area held as a RelativeLayout. It stores only view references and registers zero
 * observable local fields with ViewDataBinding.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * @className: DialogTipsBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class DialogTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final TextView openButton;
    @NonNull
    public final TextView tvContent;

    public DialogTipsBinding(Object bindingComponent, View root, TextView cancelButton, RelativeLayout closeLayout, TextView openButton, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.closeLayout = closeLayout;
        this.openButton = openButton;
        this.tvContent = tvContent;
    }
}
