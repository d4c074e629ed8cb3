/*
 * Abstract base for the select-video list item binding, holding a CornerImageView cover and a
 * title TextView as final fields that the subclass constructor sets once.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemSelectVideoListBinding extends ViewDataBinding {

    @NonNull
    public final com.common.frame.widget.CornerImageView ivCover;
    @NonNull
    public final android.widget.TextView titleView;

    public ItemSelectVideoListBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.CornerImageView ivCover
        , android.widget.TextView titleView
        ) {
        // 0 local fields: there are no observable variables to track.
        super(_bindingComponent, _root, 0);
        this.ivCover = ivCover;
        this.titleView = titleView;
    }

}
