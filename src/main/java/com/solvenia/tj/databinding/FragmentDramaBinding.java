/*
 * Exposes a fragment layout's FrameLayout as a public final field set once by the constructor,
 * with no observable fields registered.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDramaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    public FragmentDramaBinding(Object _bindingComponent, View _root
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
