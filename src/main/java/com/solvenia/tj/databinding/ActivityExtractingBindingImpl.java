/*
 * Maps a layout into a six-slot array with mapBindings, with the root at slot 0 and the five
 * listed ids at slots 1 to 5, then hands slots 5, 1 and 3 to the parent's frameLayout, progressBar
 * and textView. The constructor clears the root's tag, registers the binding on the root and calls
 * invalidateAll. With no bound expressions, executeBindings only resets mDirtyFlags, and that flag
 * is used only to answer hasPendingBindings.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityExtractingBindingImpl extends ActivityExtractingBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 1);
        sViewsWithIds.put(2131362981, 2);
        sViewsWithIds.put(2131362980, 3);
        sViewsWithIds.put(2131363040, 4);
        sViewsWithIds.put(2131362529, 5);
    }

    public ActivityExtractingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 6 is one more than the highest slot in the table, which is 5, so every listed
        // id has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityExtractingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[5]
            , (com.solvenia.tj.widget.SmartProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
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
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
