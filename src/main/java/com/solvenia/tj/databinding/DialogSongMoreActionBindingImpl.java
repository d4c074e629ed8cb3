/*
 * Concrete binding for a dialog layout with a CornerImageView, two text views and a RecyclerView.
 * The public constructor has mapBindings fill a five-slot array from the root. The private
 * constructor then passes slots 1, 4, 3 and 2 to the parent constructor, clears the root's tag,
 * registers the binding on the root and marks it dirty. The dirty flag is the only state, and
 * since nothing is bound from data, executeBindings just clears it.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSongMoreActionBindingImpl extends DialogSongMoreActionBinding {

    /**
     * Four ids map to slots 1 to 4, and slot 0 is the root, hence the five slots requested from
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362464, 1);
        sViewsWithIds.put(2131362993, 2);
        sViewsWithIds.put(2131362957, 3);
        sViewsWithIds.put(com.solvenia.tj.R.id.recyclerView, 4);
    }
    public long mDirtyFlags = -1L;

    public DialogSongMoreActionBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogSongMoreActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.common.frame.widget.CornerImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock that hasPendingBindings and executeBindings also
        // take, so the 64-bit value is never seen half-written; requestRebind runs only after the
        // lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
