/*
 * Binds the scan result item layout by mapping a five-slot view array from the root and handing
 * three of the slots to ItemScanResultBinding. The slots do not follow field order: imageView
 * comes from slot 4, firstTextView from slot 2 and secondTextView from slot 3. Slot 1 is mapped
 * but held by no field. No data is bound, so executeBindings only clears the pending flag.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemScanResultBindingImpl extends ItemScanResultBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362471, 1);
        sViewsWithIds.put(2131362993, 2);
        sViewsWithIds.put(2131362998, 3);
        // Slot 4 is cast to ImageView in the constructor, so the view with this id must be one.
        sViewsWithIds.put(2131362487, 4);
    }

    public ItemScanResultBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots cover the root in slot 0 and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the pending flag, so hasPendingBindings returns true until the first
        // executeBindings clears it.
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
