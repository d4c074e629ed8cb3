/*
 * Maps a layout whose root is a SildingFinishLayout into a 13-slot array, with the root at slot 0
 * and the twelve listed ids at slots 1 to 12. The private constructor passes slot 1 as the
 * ConstraintLayout field and slot 0, the root, as slidingFinishLayout. It then clears that view's
 * tag, registers the binding on the root and calls invalidateAll. executeBindings binds nothing
 * and only clears mDirtyFlags.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.tj.R;

public class ActivityLockScreenPlayBindingImpl extends ActivityLockScreenPlayBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362007, 1);
        sViewsWithIds.put(2131362464, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(2131363037, 4);
        sViewsWithIds.put(2131362969, 5);
        sViewsWithIds.put(2131363025, 6);
        sViewsWithIds.put(2131363018, 7);
        sViewsWithIds.put(2131363022, 8);
        sViewsWithIds.put(2131362478, 9);
        sViewsWithIds.put(2131362485, 10);
        sViewsWithIds.put(2131362476, 11);
        sViewsWithIds.put(2131362582, 12);
    }

    public ActivityLockScreenPlayBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Slot 0 is cast to SildingFinishLayout, not ConstraintLayout, so the layout's root view must
     * be of that type or construction throws.
     */
    private ActivityLockScreenPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.solvenia.tj.widget.lyric.LyricView) bindings[12]
            , (com.solvenia.tj.widget.SildingFinishLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // slidingFinishLayout is the root view itself, so this clears the root's binding tag
        // before setRootTag stores the binding there.
        this.slidingFinishLayout.setTag(null);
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
        // Nothing is bound, so the pass is only the reset that stops hasPendingBindings from
        // reporting true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
