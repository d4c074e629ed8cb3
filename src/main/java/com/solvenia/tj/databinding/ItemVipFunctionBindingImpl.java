/*
 * Binds one FunctionItem to a row made of an icon and a title. setVariable stores the item and
 * sets bit 0x1 in mDirtyFlags, and executeBindings later reads the item's title and icon id and
 * writes them into the two views. The mDirtyFlags bitmask is guarded by synchronized(this) and
 * records what has changed. executeBindings swaps it to zero and writes the views only when bit
 * 0x1 (new item) or bit 0x2 (full invalidate) is set. The constructor takes the three views out of
 * the root by slot index, then calls invalidateAll so that the first binding pass writes the
 * views.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.tj.bean.FunctionItem;

public class ItemVipFunctionBindingImpl extends ItemVipFunctionBinding  {

    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemVipFunctionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root for 3 bound views, with no include layouts and no id table.
        // It returns them in slot order: 0 is the LinearLayout root, 1 the icon, 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemVipFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes both views even before any item is
        // set; with no item they receive a null title and icon id 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; that is harmless
                // because 0x2 alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id changes no state and returns false, so the
        // caller can tell it was not consumed.
        if (2 == variableId) {
            // the bound item is held by the base binding class
            mFunctionItem = (FunctionItem) variable;
            synchronized(this) {
                // ORed in under the lock so that a bit set by a concurrent invalidateAll is kept.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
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
        synchronized(this) {
            // Snapshot and clear under the lock: a setVariable arriving during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String functionItemTitle = null;
        int functionItemIconId = 0;
        // Read once into a local so both getters see the same item even if setVariable replaces it
        // mid-pass.
        FunctionItem functionItem = mFunctionItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults in place: title null and icon id 0.
                if (functionItem != null) {
                    // read functionItem.title
                    functionItemTitle = functionItem.getTitle();
                    // read functionItem.iconId
                    functionItemIconId = functionItem.getIconId();
                }
        }
        // Example: after setVariable alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so both views
        // are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.loadResImg(this.mboundView1, functionItemIconId);
            TextViewBindingAdapter.setText(this.mboundView2, functionItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
