/*
 * Concrete binding for a layout with no variables and no id table. setVariable accepts and drops
 * any value, and executeBindings only clears the dirty flag. The constructor maps a single view,
 * the root FrameLayout in slot 0, then marks itself dirty so one rebind is requested.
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
 * @className: ActivityBaseWebBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class ActivityBaseWebBindingImpl extends ActivityBaseWebBinding {
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 1. Any nonzero value
     * makes hasPendingBindings return true until executeBindings clears it.
     */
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

    public ActivityBaseWebBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A count of 1 and a null id table mean only the root is located.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.frameLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
