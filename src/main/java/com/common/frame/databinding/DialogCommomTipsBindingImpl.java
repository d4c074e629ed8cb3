/*
 * Concrete binding for the tips dialog. mapBindings locates six views in one pass, and the private
 * constructor hands slots 1 to 5 to the superclass as typed fields. The layout has no variables,
 * so setVariable drops any value, onFieldChange never reports a change, and executeBindings only
 * clears the dirty flag. Construction ends with invalidateAll, leaving a rebind pending.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * @className: DialogCommomTipsBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class DialogCommomTipsBindingImpl extends DialogCommomTipsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public final void invalidateAll() {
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

    public DialogCommomTipsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates so the views are mapped once and the same array feeds both the super call and
        // the root tag clearing. Java allows no statements before super, so a single constructor
        // could not do this.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private DialogCommomTipsBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots map to fields as 5 ivClose, 3 btnLeft, 4 btnRight, 2 tvContent and 1 tvTitle. The
        // argument order follows the superclass parameters, not the slot numbers, and slot 0 is
        // the root.
        super(view, (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Changing a slot number here requires changing the matching index in the private
        // constructor. Any new slot must stay below the count of 6.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.btn_right, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }
}
