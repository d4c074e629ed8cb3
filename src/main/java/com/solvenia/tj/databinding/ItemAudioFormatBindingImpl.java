package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.tj.bean.AudioTypeBean;

public class ItemAudioFormatBindingImpl extends ItemAudioFormatBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemAudioFormatBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No ids: the root and the text are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full first bind; it falls in both masks 0x5 and 0x6.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 2 sets the item and id 1 the selection; any other id returns false.
        if (2 == variableId) {
            this.mItem = (AudioTypeBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mIsSelect = (Boolean) variable;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioTypeBean item = mItem;
        String itemName = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item shows no text.
            if (item != null) {
                itemName = item.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null selection unboxes to false.
            BindingAdapterKt.isSelect(this.mboundView0, safeUnbox(mIsSelect));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelect
        flag 2 (0x4L): null
    flag mapping end*/
}
