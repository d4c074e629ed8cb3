/*
 * Concrete binding for the base activity layout, which declares no binding variables. setVariable
 * accepts and drops any value, onFieldChange never reports a change, and executeBindings only
 * clears the dirty flag. The constructor maps 10 views from the inflated tree and keeps slot 0 as
 * the root ConstraintLayout. It then clears the root's tag and marks the binding dirty, so one
 * rebind is requested.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * @className: ActivityBaseBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class ActivityBaseBindingImpl extends ActivityBaseBinding {
    /**
     * Maps layout ids to slots in the array that mapBindings returns. Slot 0 is the root, so
     * entries start at 1, and the count passed to mapBindings (10) is one more than the highest
     * slot (9).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending before anything runs;
     * invalidateAll in the constructor then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        // hasPendingBindings and executeBindings read and clear the flag under the same lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ActivityBaseBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into 10 slots, and only slot 0, the root, is kept as a
        // field.
        super(bindingComponent, view, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0]);
        this.constraintLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slot numbers index the mapBindings array. Only slot 0 is stored, so slots 1 to 9 are
        // located but not kept.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.status_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.btn_right, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.layout_title, 9);
    }
}
