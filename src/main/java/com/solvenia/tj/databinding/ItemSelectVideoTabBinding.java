/*
 * Abstract base for the select-video tab item binding, holding a plain View indicator, an arrow
 * ImageView and a MediumBoldTextView title as final fields. The subclass fills them from its view
 * array and styles the indicator on each full rebind; the binding sets no other view.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemSelectVideoTabBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View indicator;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final com.common.frame.widget.MediumBoldTextView tabTitle;

    public ItemSelectVideoTabBinding(Object _bindingComponent, View _root
        , android.view.View indicator
        , android.widget.ImageView ivArrow
        , com.common.frame.widget.MediumBoldTextView tabTitle
        ) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.ivArrow = ivArrow;
        this.tabTitle = tabTitle;
    }

}
