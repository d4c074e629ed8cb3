/*
 * Binds a PayBean to a VIP plan row. mapBindings fills four slots: the root, selectView and
 * tvLimitTime by id, and slot 3 by binding tag, kept as mboundView3. setItem or invalidateAll sets
 * a dirty bit and requests a rebind; executeBindings takes and clears the flags under the lock
 * and, if either bit is set, rewrites both texts from mItem.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvenia.tj.R;
import com.solvenia.tj.bean.PayBean;

public class ItemVipBindingImpl extends ItemVipBinding {
    /** The plan's name and price (tag binding_3). */
    @NonNull
    private final android.widget.TextView mboundView3;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectView, 1);
        sViewsWithIds.put(R.id.tvLimitTime, 2);
    }

    public ItemVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 4 covers the root, the two id-mapped views and the tagged view in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Its binding tag is cleared once mapBindings has read it.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the invalidate-all bit; executeBindings' mask 0x3 includes it, so both
            // texts are written on the first pass even with no plan set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2, the plan, is accepted.
        if (2 == variableId) {
            setItem((PayBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable PayBean item) {
        // The plan is stored before the flag is set, so the rebind this schedules reads the new
        // value.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setItem during this pass sets the flag again after the clear, so it gets its own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayBean item = mItem;
        String itemDescrib = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The limit-time label shows the plan's description; a null plan shows none.
            if (item != null) {
                itemDescrib = item.getDescrib();
            }
            TextViewBindingAdapter.setText(this.tvLimitTime, itemDescrib);
            // The plan itself: its name and price, e.g. "月度会员  ¥18".
            TextViewBindingAdapter.setText(this.mboundView3, item == null ? null : item.getTitle() + "  ¥" + item.getPrice());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
