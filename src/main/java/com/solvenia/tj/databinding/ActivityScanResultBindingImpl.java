/*
 * Builds the scan-result binding from an inflated view tree. mapBindings places each view into an
 * array slot, and the private constructor casts those slots into the typed fields, then clears the
 * root's tag. The layout has no variables, so a dirty flag is the only state: it is set at
 * construction, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvenia.tj.R;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value is its slot in the array that mapBindings fills;
        // the private constructor reads slots 1 to 3 in this same order.
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.addButton, 3);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending even before invalidateAll runs; any
     * nonzero value means pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityScanResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size is 4: the root at slot 0 plus the three views with ids at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout binds no variables, so every id is taken without effect, as in the bindings beside.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to apply: this only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
