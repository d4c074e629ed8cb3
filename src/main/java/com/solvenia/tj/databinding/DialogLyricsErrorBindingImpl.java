/*
 * Concrete binding that supplies DialogLyricsErrorBinding's three TextViews. The public
 * constructor maps the inflated tree into a four-slot array, using sViewsWithIds to place each
 * view with an id. The private constructor casts slots 1 to 3 into the base fields and attaches
 * the binding to its root. mDirtyFlags, under the object's lock, is set by invalidateAll and
 * cleared by executeBindings, and hasPendingBindings reads it.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvenia.tj.R;

public class DialogLyricsErrorBindingImpl extends DialogLyricsErrorBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the private constructor casts to TextView, so these numbers and
        // those casts must change together.
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvNotSync, 2);
        sViewsWithIds.put(R.id.tvWrong, 3);
    }
    /**
     * -1 at first; invalidateAll in the constructor makes it 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogLyricsErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 4 = root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogLyricsErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Final constructor step, leaving a rebind pending until executeBindings clears the flags.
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
            // Non-zero from construction or invalidateAll until executeBindings sets it to 0.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout binds no variables, so every id is taken without effect, as in the bindings beside.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to apply: this only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
