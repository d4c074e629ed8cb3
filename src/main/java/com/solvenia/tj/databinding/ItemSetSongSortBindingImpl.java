/*
 * Binds a sort option row: mSortName goes to the TextView in slot 1, and mSelected goes to the
 * ImageView in slot 2 through isSelect. setVariable stores each value under its own flag, 0x1 for
 * the name and 0x2 for the selection, while invalidateAll sets 0x4. executeBindings reads and
 * clears the flags under the lock, then updates only the views whose masks match. Changing one
 * variable therefore leaves the other view alone.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSetSongSortBindingImpl extends ItemSetSongSortBinding  {

    /**
     * These views are held here rather than in ItemSetSongSortBinding; slots 1 and 2 are found by
     * tag because no id map is passed.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public ItemSetSongSortBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The null last argument means no views are mapped by id, so all three slots are filled
        // from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemSetSongSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit, and it is included in both view masks below, so a
                // full rebind refreshes both views.
                mDirtyFlags = 0x4L;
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
        // Variable ids 2 and 1 select sortName and selected; any other id returns false.
        if (2 == variableId) {
            this.mSortName = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mSelected = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String sortName = null;
        // Defaults used when the matching flags are clear.
        boolean selected = false;
        java.lang.Boolean selected1 = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7 covers all three bits, so both fields are read whenever any flag is set.
        if ((dirtyFlags & 0x7L) != 0) {
            sortName = this.mSortName;
            selected1 = this.mSelected;

            if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null mSelected into false, so isSelect always receives a
                // primitive.
                selected = androidx.databinding.ViewDataBinding.safeUnbox(selected1);
            }
        }
        // Example: after setVariable(1, Boolean.TRUE) the flags are 0x2. Since 0x2 & 0x5 is 0, the
        // text is left as it was, while 0x2 & 0x6 is non-zero, so the image gets isSelect(true).
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sortName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.common.frame.base.BindingAdapterKt.isSelect(this.mboundView2, selected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortName
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
