/*
 * Concrete binding for the tips dialog with cancel and open buttons. mapBindings locates seven
 * views, and the private constructor passes four of them to the superclass. No variables exist, so
 * setVariable drops any value and executeBindings only clears the dirty flag. The constructor ends
 * with invalidateAll, so one rebind is pending.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * @className: DialogTipsBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class DialogTipsBindingImpl extends DialogTipsBinding {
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

    public DialogTipsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates so the mapped array can be reused after the super call, since Java allows no
        // statements before super.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private DialogTipsBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots used are 5 cancelButton, 1 closeLayout, 6 openButton and 3 tvContent. Slots 2 and
        // 4 are located but not stored, and slot 0 is the root RelativeLayout.
        super(bindingComponent, view, (TextView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slot numbers run from 1 to 6 and must stay below the count of 7. Renumbering requires
        // matching the indices in the private constructor.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.open, 6);
    }
}
