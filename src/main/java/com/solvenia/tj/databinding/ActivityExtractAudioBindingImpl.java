/*
 * Binds the views of one layout without binding any data. The public constructor has mapBindings
 * walk the view tree from root into a 26-slot array, placing each view whose id is listed in
 * sViewsWithIds at its slot. The private constructor then casts chosen slots into the typed fields
 * of the parent class, clears the root's tag, records this binding on the root and calls
 * invalidateAll. No variables or observable fields are handled, so mDirtyFlags only records
 * whether a rebind was requested, and executeBindings clears it without touching any view.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.tj.R;

public class ActivityExtractAudioBindingImpl extends ActivityExtractAudioBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out of the table because mapBindings places the root there. The listed
        // ids fill slots 1 to 25, which with the root makes the 26 slots requested in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363213, 1);
        sViewsWithIds.put(2131362000, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(2131362822, 4);
        sViewsWithIds.put(2131362732, 5);
        sViewsWithIds.put(2131362797, 6);
        sViewsWithIds.put(2131361936, 7);
        sViewsWithIds.put(2131363212, 8);
        sViewsWithIds.put(2131363030, 9);
        sViewsWithIds.put(2131363037, 10);
        sViewsWithIds.put(2131362975, 11);
        sViewsWithIds.put(2131363032, 12);
        sViewsWithIds.put(2131363031, 13);
        sViewsWithIds.put(2131362478, 14);
        sViewsWithIds.put(2131362977, 15);
        sViewsWithIds.put(2131362976, 16);
        sViewsWithIds.put(2131362982, 17);
        sViewsWithIds.put(2131362337, 18);
        sViewsWithIds.put(2131362958, 19);
        sViewsWithIds.put(2131362333, 20);
        sViewsWithIds.put(2131362956, 21);
        sViewsWithIds.put(2131362757, 22);
        sViewsWithIds.put(2131362955, 23);
        sViewsWithIds.put(2131362756, 24);
        sViewsWithIds.put(2131363029, 25);
    }

    public ActivityExtractAudioBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 26 must be one more than the highest slot in sViewsWithIds, which is 25, or
        // the write for that slot would fall outside the array. The null argument means there are
        // no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityExtractAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // slot 7 becomes the first field, the DoubleHeadedDragonBar. Each cast must match the view
        // actually found at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root
            , (com.solvenia.tj.widget.bar.DoubleHeadedDragonBar) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (com.solvenia.tj.widget.bar.RangeBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.SeekBar) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.solvenia.tj.widget.bar.VideoProgressBar) bindings[8]
            , (com.solvenia.tj.widget.video.EmptyVideoPlayer) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later. It
        // runs only after the root's layout tag has been cleared on the line above.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces any other bits with bit 0, the only flag used here. The lock keeps this write
        // ordered with the reads in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: the value is not stored, and the call returns true whatever
        // id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the dirty flags, because no view in this layout has a bound expression to
        // apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. In the private constructor this initializer runs after the super
     * call and before invalidateAll, which narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
