/*
 * Binds a layout whose ConstraintLayout root holds a recyclerView and that has no variables. The
 * constructor locates the views and calls invalidateAll, which marks the binding dirty and asks
 * for a rebind; executeBindings then only clears the dirty flags.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * @className: FragmentRecyclerViewBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class FragmentRecyclerViewBindingImpl extends FragmentRecyclerViewBinding {
    /**
     * Maps the recyclerView id to slot 1 of the array that mapBindings fills; slot 0 is always the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Every variable id is reported as taken, but the value is not kept anywhere.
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

    public FragmentRecyclerViewBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Two slots are needed: the root and the recyclerView that sViewsWithIds names.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
}
