/*
 * Binds a layout in a four-slot mapBindings array: descriptionText is found by its binding tag at
 * slot 1, and the other two views by id at slots 2 and 3. The constructor clears both tags,
 * registers the binding and calls invalidateAll. The first executeBindings pass then sees bit 0
 * and styles descriptionText through two BindingAdapterKt calls.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root and slot 1 holds descriptionText, which is found by its tag, so
        // only slots 2 and 3 need ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361935, 2);
        sViewsWithIds.put(2131361966, 3);
    }

    public ActivityGuideBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText and slot 1 becomes descriptionText, following the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find descriptionText, as the line above
        // does for the root.
        this.descriptionText.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both calls run only when bit 0 was set, which happens after construction and after each
        // invalidateAll. Their arguments are fixed values, so each pass applies the same styling
        // again.
        if ((dirtyFlags & 0x1L) != 0) {
            com.common.frame.base.BindingAdapterKt.setStatusBarMarginTop(this.descriptionText, true);
            com.common.frame.base.BindingAdapterKt.createGradientDrawable(this.descriptionText, 20.0f, "#FFFFFFFF", null, (float) 0.0f);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
