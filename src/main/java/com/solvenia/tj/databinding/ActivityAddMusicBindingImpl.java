/*
 * Generated binding whose only work is one call to setStatusBarMarginTop on topImage. The
 * constructor gathers sixteen view slots through mapBindings, passes ten of them to the base
 * class, clears the binding tags and calls invalidateAll. executeBindings then takes a snapshot of
 * the dirty flags and clears them under the lock. It makes the call only when bit 1 was set.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.RoundLayout;

public class ActivityAddMusicBindingImpl extends ActivityAddMusicBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers for views found by their id. Slot 0 is the root and slot 1 is topImage,
        // which is found through its binding tag instead, so neither needs an entry here.
        sparseIntArray.put(2131363044, 2);
        sViewsWithIds.put(2131363033, 3);
        sViewsWithIds.put(2131362566, 4);
        sViewsWithIds.put(2131362341, 5);
        sViewsWithIds.put(2131363010, 6);
        sViewsWithIds.put(2131363040, 7);
        sViewsWithIds.put(2131362569, 8);
        sViewsWithIds.put(2131362559, 9);
        sViewsWithIds.put(2131362558, 10);
        sViewsWithIds.put(2131362978, 11);
        sViewsWithIds.put(2131363051, 12);
        sViewsWithIds.put(2131362556, 13);
        sViewsWithIds.put(2131363008, 14);
        sViewsWithIds.put(2131361935, 15);
    }

    public ActivityAddMusicBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private ActivityAddMusicBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RoundLayout) bindings[15], (EditText) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[12]);
        // Clears the binding marker that mapBindings used to find topImage, leaving that view's
        // tag free for other use.
        this.topImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock means a repeat call with no new
            // invalidation does nothing. An invalidation that arrives after the copy is handled on
            // the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // For example, after construction the flags are 1, so 1 & 1 is nonzero and the margin call
        // runs; the next pass sees 0 and skips it. The call sits outside the lock so the monitor
        // isn't held while it runs.
        if ((j & 1) != 0) {
            BindingAdapterKt.setStatusBarMarginTop(this.topImage, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, so executeBindings can take the lock
        // again when it runs.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
