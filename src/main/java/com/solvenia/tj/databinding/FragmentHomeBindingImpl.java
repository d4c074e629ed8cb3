/*
 * Concrete binding for the fragment. mapBindings fills a 21-slot array from the root; seventeen
 * slots go to the parent's fields, two are only cast to check their type, and slot 1 is kept as
 * mboundView1. That view is the only one this binding changes. invalidateAll sets bit 0 of the
 * dirty flag and requests a rebind, and executeBindings, on finding that bit, passes mboundView1
 * with fixed arguments to the createGradientDrawable adapter.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Ids map to slots 2 to 20. Slot 0 is the root, and slot 1 has no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362562, 2);
        sViewsWithIds.put(2131362490, 3);
        sViewsWithIds.put(2131362968, 4);
        sViewsWithIds.put(2131363004, 5);
        sViewsWithIds.put(2131362469, 6);
        sViewsWithIds.put(2131362008, 7);
        sViewsWithIds.put(2131362567, 8);
        sViewsWithIds.put(2131361935, 9);
        sViewsWithIds.put(2131362760, 10);
        sViewsWithIds.put(2131362489, 11);
        sViewsWithIds.put(2131362948, 12);
        sViewsWithIds.put(2131363219, 13);
        sViewsWithIds.put(2131361998, 14);
        sViewsWithIds.put(2131362464, 15);
        sViewsWithIds.put(2131362480, 16);
        sViewsWithIds.put(2131362478, 17);
        sViewsWithIds.put(2131362696, 18);
        sViewsWithIds.put(2131362759, 19);
        sViewsWithIds.put(2131363001, 20);
    }
    /**
     * Starts as all ones, so bit 0 is already set; the constructor's invalidateAll then leaves
     * exactly bit 0.
     */
    public long mDirtyFlags = -1L;
    /**
     * The only view this binding writes to. Its tag is cleared in the constructor, and it is
     * passed to createGradientDrawable on each rebind where bit 0 is dirty.
     */
    @NonNull
    public final View mboundView1;

    public FragmentHomeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 9 becomes banner and slot 13 becomes viewPager; each slot holds the
        // view whose id maps to that number in sViewsWithIds.
        super(bindingComponent, root
            , (com.common.frame.widget.RoundLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.common.frame.widget.CornerImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solvenia.tj.widget.PlayPauseView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.common.frame.widget.MarqueeTextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // type checks for the views that have no field
        androidx.constraintlayout.widget.ConstraintLayout iconImage = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        android.widget.TextView headerText = (android.widget.TextView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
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
        // Flags are copied and cleared inside the lock, then acted on outside it. An invalidateAll
        // that arrives during the work sets the bit again and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only bit invalidateAll sets, so the adapter call runs once after each
        // invalidateAll, including the first one from the constructor, and is skipped when nothing
        // is dirty.
        if ((dirtyFlags & 0x1L) != 0) {
            com.common.frame.base.BindingAdapterKt.createGradientDrawable(this.mboundView1, 1.5F, "#55B881", null, 0.0F);
        }
    }
}
