/*
 * Builds the binding for a layout in which mapBindings fills 17 slots. The root and tvGetFile are
 * found by their binding tags and the rest by the ids in sViewsWithIds, and the private
 * constructor casts them into the parent's fields. It has one binding step: invalidateAll sets bit
 * 0 of mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and, if bit 0 was set, calls setLineType on tvGetFile with the value 1.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.tj.R;

public class ActivityExtractFinishBindingImpl extends ActivityExtractFinishBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is not in this table because tvGetFile is found by its binding tag, not by an id.
        // The id entries therefore start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363040, 2);
        sViewsWithIds.put(2131362006, 3);
        sViewsWithIds.put(2131362464, 4);
        sViewsWithIds.put(2131362478, 5);
        sViewsWithIds.put(2131362993, 6);
        sViewsWithIds.put(2131362972, 7);
        sViewsWithIds.put(2131363037, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(2131362998, 10);
        sViewsWithIds.put(2131363014, 11);
        sViewsWithIds.put(2131362951, 12);
        sViewsWithIds.put(2131362959, 13);
        sViewsWithIds.put(2131363015, 14);
        sViewsWithIds.put(2131361935, 15);
        sViewsWithIds.put(2131362966, 16);
    }

    public ActivityExtractFinishBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 17 slots: the root at 0, the tagged tvGetFile at 1, and 15 id entries at 2 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityExtractFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; for example slot 15 becomes banner and
        // slot 1, the tagged view, becomes tvGetFile. A slot holding a different view type fails
        // its cast during construction.
        super(bindingComponent, root
            , (com.common.frame.widget.RoundLayout) bindings[15]
            , (com.common.frame.widget.CornerImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.common.frame.widget.TextImageView) bindings[12]
            , (com.common.frame.widget.TextImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.common.frame.widget.TextImageView) bindings[11]
            , (com.common.frame.widget.TextImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find tvGetFile, as is done for the root.
        this.tvGetFile.setTag(null);
        // Registers this binding on the root only after both binding tags have been cleared.
        setRootTag(root);
        // The rebind requested here is what first applies setLineType in executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag executeBindings checks, so setting it is enough to make
                // the next pass reapply tvGetFile's line type.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so nothing is stored and the call returns true
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false and no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step, so an invalidateAll on another
        // thread is either included in this pass or left set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass, because the constructor's invalidateAll leaves 0x1, and on each
        // pass after a later invalidateAll. A pass with no new invalidation skips the call.
        if ((dirtyFlags & 0x1L) != 0) {
            com.common.frame.base.BindingAdapterKt.setLineType(this.tvGetFile, 1);
        }
    }
    /**
     * Starts with all bits set, so a binding is pending even before invalidateAll narrows the
     * value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
