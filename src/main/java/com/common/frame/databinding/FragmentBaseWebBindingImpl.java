/*
 * Binds the base web fragment layout without any variables. The constructor locates the root and
 * the web view, hands them to FragmentBaseWebBinding and marks the binding dirty. executeBindings
 * only clears that mark, so no binding ever writes to a view.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;
import com.common.frame.widget.NestedScrollWebView;

/**
 * @className: FragmentBaseWebBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class FragmentBaseWebBindingImpl extends FragmentBaseWebBinding {
    /**
     * Only webView is mapped, at slot 1. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Any variableId is accepted and the value is dropped, since executeBindings reads no
        // variable.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind then schedules executeBindings, which resets this to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public FragmentBaseWebBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: index 0 gets the root, and index 1 the view whose id sViewsWithIds maps to 1.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentBaseWebBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root must be a FrameLayout and the webView a NestedScrollWebView, or these casts
        // throw ClassCastException at construction.
        super(bindingComponent, view, (FrameLayout) bindings[0], (NestedScrollWebView) bindings[1]);
        this.frameLayout.setTag((Object) null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Filled when the class loads, before any constructor passes the array to mapBindings.
        sViewsWithIds.put(R.id.webView, 1);
    }
}
