/*
 * Holds the base web fragment layout's FrameLayout and NestedScrollWebView as final fields, filled
 * once by FragmentBaseWebBindingImpl from the views it locates.
 */
package com.common.frame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.NestedScrollWebView;

/**
 * @className: FragmentBaseWebBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class FragmentBaseWebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final NestedScrollWebView webView;

    /**
     * The 0 tells ViewDataBinding that no observable field is watched.
     */
    public FragmentBaseWebBinding(Object bindingComponent, View root, FrameLayout frameLayout, NestedScrollWebView webView) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.webView = webView;
    }
}
