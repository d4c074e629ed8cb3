/*
 * Binds the lyric fragment layout. The constructor collects the views into slots, passes them to
 * the FragmentLyricBinding base and flags a first pass. There are no variables and no observed
 * fields, so the only update is a call that styles the dim view with fixed arguments. That call
 * runs when executeBindings finds the flag set by invalidateAll.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.solvenia.tj.widget.lyric.LyricView;

public class FragmentLyricBindingImpl extends FragmentLyricBinding  {

    /**
     * Maps ids of views that carry no binding tag to their slots in the array that mapBindings
     * fills. Slots 0 and 1 are found through their tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray _viewIdIndexes = new SparseIntArray();
        _viewIdIndexes.put(2131362582, 2);
        _viewIdIndexes.put(2131363053, 3);
        viewIdIndexes = _viewIdIndexes;
    }
    /**
     * Bit 0x1 is the only flag read. Starting at -1 (all bits set) keeps the binding dirty until
     * the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentLyricBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root at 0, the dim view at 1, and the two id-mapped views at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }
    private FragmentLyricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LyricView) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the dim view were located by their binding tags, so those tags are cleared
        // once matched. setRootTag then links the root back to this binding.
        this.dimView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so any id gets true and nothing is stored or flagged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag raised while this update
            // runs schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Nothing else sets bit 0x1, so this runs once per invalidateAll.
                BindingAdapterKt.createGradientDrawable(this.dimView, 2f, "#66DBDBE1", null, 0f);
        }
    }
}
