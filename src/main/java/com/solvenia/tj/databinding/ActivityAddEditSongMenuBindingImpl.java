/*
 * Binding for a layout with no binding expressions. The constructor collects six view slots
 * through mapBindings and hands slots 1 to 5 to the abstract base. The dirty flags only record
 * whether invalidateAll has run since the last executeBindings, and every flag access holds the
 * instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;

public class ActivityAddEditSongMenuBindingImpl extends ActivityAddEditSongMenuBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps each view id to its slot in the bindings array, and the root in slot 0 needs no
        // entry; for example, the view with id 2131362336 lands in slot 4 and becomes nameEdit.
        sparseIntArray.put(2131362460, 1);
        sViewsWithIds.put(2131362464, 2);
        sViewsWithIds.put(2131362339, 3);
        sViewsWithIds.put(2131362336, 4);
        sViewsWithIds.put(2131363007, 5);
    }

    public ActivityAddEditSongMenuBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ActivityAddEditSongMenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (EditText) bindings[4], (EditText) bindings[3], (ImageView) bindings[1], (CornerImageView) bindings[2], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from that view,
        // and invalidateAll then schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because the layout binds no values.
            this.mDirtyFlags = 0L;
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
