/*
 * Binds the search item layout. The constructor maps a six-slot view array, with slot 0 as the
 * ConstraintLayout root and slots 1 to 5 from sViewsWithIds, then passes them to
 * ItemSearchBinding. The hand-off reorders them: ivIcon gets slot 1, titleView slot 2,
 * subtitleView slot 5, countView slot 4 and tagView slot 3. Nothing is bound from data; the dirty
 * flag only records the first pending rebind.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchBindingImpl extends ItemSearchBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362471, 1);
        sViewsWithIds.put(2131362946, 2);
        sViewsWithIds.put(2131362993, 3);
        sViewsWithIds.put(2131362972, 4);
        sViewsWithIds.put(2131362967, 5);
    }

    public ItemSearchBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: slot 0 for the root and one per id above, the highest index being 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example, slot 5, the last id in the
        // map, becomes subtitleView.
        super(bindingComponent, root
            , (com.common.frame.widget.CornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // No views change here; zeroing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
