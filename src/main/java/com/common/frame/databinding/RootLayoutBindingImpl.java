/*
 * Binds a layout that is a lone FrameLayout with no variables, and keeps that view in frameLayout.
 * The constructor locates it, tags it as the root and calls invalidateAll; after that,
 * executeBindings just clears the dirty flags.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @className: RootLayoutBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class RootLayoutBindingImpl extends RootLayoutBinding {
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Schedules executeBindings, which clears the flag set above so hasPendingBindings turns
        // false.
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

    public RootLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // One slot and no ID map give only the root at index 0, which is cast to FrameLayout, so
        // the layout's root must be that type.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.frameLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }
}
