/*
 * Exposes the single RecyclerView of a fragment layout as a public final field, set once in the
 * constructor, with no observable fields registered.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAllVideoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView videoList;
    public FragmentAllVideoBinding(Object _bindingComponent, View _root
        , RecyclerView videoList
    ) {
        super(_bindingComponent, _root, 0);
        this.videoList = videoList;
    }
}
