/*
 * Concrete binding for the fragment. mapBindings fills a six-slot array from the root; slots 1 to
 * 4 become linkInput, clearButton, pasteButton and submitButton in that order, and slot 5 is only
 * cast to check its type. The constructor clears the root tag, registers the binding and marks it
 * dirty. With no variables or observed fields, executeBindings only clears the flag.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLinkVideoBindingImpl extends FragmentLinkVideoBinding {

    /**
     * Five ids map to slots 1 to 5, with slot 0 for the root, so mapBindings is asked for six
     * slots; the slot numbers also decide which parent field each view lands in.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362338, 1);
        sViewsWithIds.put(2131362978, 2);
        sViewsWithIds.put(2131362979, 3);
        sViewsWithIds.put(2131363051, 4);
        sViewsWithIds.put(2131363048, 5);
    }
    public long mDirtyFlags = -1L;

    public FragmentLinkVideoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentLinkVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // type check for the view that has no field
        com.common.frame.widget.TextImageView submitImage = (com.common.frame.widget.TextImageView) bindings[5];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // Returns true for any id and stores nothing, so setting a variable on this binding has no
        // effect on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
