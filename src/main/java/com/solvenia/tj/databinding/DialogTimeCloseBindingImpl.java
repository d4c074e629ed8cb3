/*
 * Concrete binding for the dialog. mapBindings fills a six-slot array from the root using
 * sViewsWithIds; slots 3, 4 and 2 become negativeButton, positiveButton and timeInput, and slots 5
 * and 1 are only cast to confirm their types. After clearing the root's tag and registering the
 * binding, invalidateAll marks it dirty. executeBindings only clears that flag, because nothing is
 * bound from data.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogTimeCloseBindingImpl extends DialogTimeCloseBinding {

    /**
     * Five ids map to slots 1 to 5, and slot 0 is the root, hence the array size of six passed to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvenia.tj.R.id.tv_title, 1);
        sViewsWithIds.put(2131362335, 2);
        sViewsWithIds.put(2131361965, 3);
        sViewsWithIds.put(2131361967, 4);
        sViewsWithIds.put(2131362463, 5);
    }
    public long mDirtyFlags = -1L;

    public DialogTimeCloseBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogTimeCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // type checks for the views that have no field
        android.widget.ImageView iconImage = (android.widget.ImageView) bindings[5];
        com.common.frame.widget.MediumBoldTextView titleText = (com.common.frame.widget.MediumBoldTextView) bindings[1];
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // caller sees either the pending or the cleared state, never a partly written long.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
