/*
 * Abstract base for the search result item binding, exposing a CornerImageView icon and four
 * TextViews for the title, subtitle, count and tag. The subclass passes them in this constructor's
 * parameter order, which differs from the slot order of its view map. Any reordering must
 * therefore change both places together.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemSearchBinding extends ViewDataBinding {

    @NonNull
    public final com.common.frame.widget.CornerImageView ivIcon;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView tagView;

    public ItemSearchBinding(Object _bindingComponent, View _root
        , com.common.frame.widget.CornerImageView ivIcon
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView countView
        , android.widget.TextView tagView
        ) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.tagView = tagView;
    }

}
