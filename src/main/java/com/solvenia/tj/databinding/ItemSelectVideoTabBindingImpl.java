/*
 * Binds the select-video tab item layout by mapping a four-slot view array and passing slot 1 as
 * indicator, slot 3 as ivArrow and slot 2 as tabTitle. The indicator is not in sViewsWithIds, so
 * it is found by its layout tag, which the constructor clears. With no variables, the only flag is
 * the one invalidateAll sets. executeBindings applies the indicator's gradient drawable once per
 * invalidation and otherwise does nothing.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.tj.R;

public class ItemSelectVideoTabBindingImpl extends ItemSelectVideoTabBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2, which is cast to MediumBoldTextView and stored as tabTitle, is found through the
        // R.id.tvContent constant.
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(2131362459, 3);
    }

    public ItemSelectVideoTabBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSelectVideoTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.common.frame.widget.MediumBoldTextView) bindings[2]
            );
        // Clears the tag used to find indicator, which sits in slot 1.
        this.indicator.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so the check below works on a stable
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Every argument is fixed, so the result is the same on each pass; this runs only when
            // invalidateAll has set 0x1.
            com.common.frame.base.BindingAdapterKt.createGradientDrawable(this.indicator, 1.5f, "#55B881", null, 0.0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
