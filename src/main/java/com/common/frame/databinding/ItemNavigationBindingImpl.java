/*
 * Binds a navigation item layout to one variable, isSelect. Setting it marks bit 0x1 and requests
 * a rebind; bit 0x2 marks a full invalidation. executeBindings passes the unboxed flag to
 * BindingAdapterKt.isSelect for both the icon and the label when either bit is set.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @className: ItemNavigationBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class ItemNavigationBindingImpl extends ItemNavigationBinding {
    /**
     * Root at slot 0; the icon (tag binding_1) and the label (tag binding_2) carry the isSelect
     * expression, so they are found by tag, not by id.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemNavigationBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots and no id map: the root at 0 and the two tagged views at 1 and 2.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ItemNavigationBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts require an ImageView and a TextView in those slots; a mismatch throws at
        // construction.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivIcon.setTag(null);
        this.tvText.setTag(null);
        setRootTag(view);
        // Replaces the all-bits start value with 0x2, so the first pass applies isSelect (false
        // while unset) to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, but 0x2 alone already passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is isSelect; any other id returns false.
        if (1 == variableId) {
            setIsSelect((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsSelect(@Nullable Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized (this) {
            // Bit 0x1 records the change; notifyPropertyChanged(1) informs listeners of the
            // Bindable property with id 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a set arriving mid-pass sets a fresh bit
            // for another pass.
            mDirtyFlags = 0;
        }
        // A null isSelect unboxes to false.
        boolean isSelect = androidx.databinding.ViewDataBinding.safeUnbox(mIsSelect);
        // Example: after setIsSelect(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and both views
        // get true; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            com.common.frame.base.BindingAdapterKt.isSelect(this.ivIcon, isSelect);
            com.common.frame.base.BindingAdapterKt.isSelect(this.tvText, isSelect);
        }
    }
}
