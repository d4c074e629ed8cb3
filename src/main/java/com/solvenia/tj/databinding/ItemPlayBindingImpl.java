/*
 * Binds the play item layout. The constructor fills a two-slot view array from the root: slot 0
 * holds the LinearLayout root, and slot 1 holds the MarqueeTextView found through sViewsWithIds.
 * Slot 1 is handed to ItemPlayBinding. No variables are tracked, so the dirty flag only records
 * that a first rebind is owed. executeBindings just clears it, and hasPendingBindings reads it
 * under the same lock.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPlayBindingImpl extends ItemPlayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with this id in slot 1 of the bindings array, which the constructor casts
        // to MarqueeTextView.
        sViewsWithIds.put(2131363001, 1);
    }

    public ItemPlayBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.common.frame.widget.MarqueeTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1, the only flag this binding has.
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
            // No view is changed here; clearing the flag is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
