/*
 * Concrete binding for the dialog. mapBindings fills a 14-slot array from the root using
 * sViewsWithIds, and the private constructor passes seven slots to the parent fields and casts six
 * more only to check their types. It then clears the root's tag, registers the binding and calls
 * invalidateAll to mark it dirty. The dirty flag is the only state, and with no variables or
 * observed fields, executeBindings just resets it.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSubscribeBindingImpl extends DialogSubscribeBinding {

    /**
     * Thirteen ids map to slots 1 to 13, and slot 0 is reserved for the root, which is why
     * mapBindings is asked for 14 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363044, 1);
        sViewsWithIds.put(2131362463, 2);
        sViewsWithIds.put(com.solvenia.tj.R.id.line, 3);
        sViewsWithIds.put(2131362481, 4);
        sViewsWithIds.put(2131363038, 5);
        sViewsWithIds.put(2131363041, 6);
        sViewsWithIds.put(2131362482, 7);
        sViewsWithIds.put(2131362483, 8);
        sViewsWithIds.put(2131363039, 9);
        sViewsWithIds.put(2131362484, 10);
        sViewsWithIds.put(2131363042, 11);
        sViewsWithIds.put(2131363043, 12);
        sViewsWithIds.put(2131363034, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to bit 0; executeBindings sets it back to zero.
     */
    public long mDirtyFlags = -1L;

    public DialogSubscribeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the view whose id maps to 2
        // becomes iconImage, and the one mapped to 13 becomes firstText.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // type checks for the views that have no field
        android.widget.ImageView iconImage1 = (android.widget.ImageView) bindings[4];
        android.widget.ImageView iconImage2 = (android.widget.ImageView) bindings[7];
        android.widget.ImageView iconImage3 = (android.widget.ImageView) bindings[8];
        android.widget.ImageView iconImage4 = (android.widget.ImageView) bindings[10];
        android.view.View iconImage5 = (android.view.View) bindings[3];
        com.common.frame.widget.MediumBoldTextView titleView = (com.common.frame.widget.MediumBoldTextView) bindings[1];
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

    /**
     * Returns true for any id and keeps no value, so nothing set here reaches the views.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
