/*
 * Binds the select-video list item layout by mapping a three-slot view array. Slot 0 is the
 * LinearLayout root, slot 1 is cast to CornerImageView as ivCover, and slot 2 is cast to TextView
 * as titleView. No variables are bound, so invalidateAll and executeBindings only set and clear
 * one pending flag, which hasPendingBindings reads under the same lock.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectVideoListBindingImpl extends ItemSelectVideoListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362464, 1);
        sViewsWithIds.put(2131363044, 2);
    }

    public ItemSelectVideoListBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root and the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSelectVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.common.frame.widget.CornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field and tag is in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock is not held while the rebind is
        // requested.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
