/*
 * Base binding for the select-video popup. It exposes the ImageView and MaxHeightRecyclerView that
 * the generated subclass locates, and passes 0 to ViewDataBinding as its count of observed fields.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MaxHeightRecyclerView;

public abstract class PopupSelectVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    public PopupSelectVideoBinding(Object _bindingComponent, View _root
        , ImageView imageView, MaxHeightRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
