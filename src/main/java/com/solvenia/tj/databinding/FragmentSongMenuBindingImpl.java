/*
 * Hands the song menu layout's views to FragmentSongMenuBinding without any binding logic. The
 * four views are found by id through viewIdIndexes, and only the root is located by its tag. There
 * are no variables or observed fields, so each executeBindings pass just clears the pending flags.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.R;
import com.common.frame.widget.TextImageView;

public class FragmentSongMenuBindingImpl extends FragmentSongMenuBinding  {

    /**
     * Maps four ids to slots 1 to 4, with the recycler view at 4. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray _viewIdIndexes = new SparseIntArray();
        _viewIdIndexes.put(2131362973, 1);
        _viewIdIndexes.put(2131363028, 2);
        _viewIdIndexes.put(2131363024, 3);
        _viewIdIndexes.put(R.id.recyclerView, 4);
        viewIdIndexes = _viewIdIndexes;
    }
    public long dirtyFlags = -1L;

    public FragmentSongMenuBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots, one more than the highest index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }
    private FragmentSongMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[4]
            , (TextImageView) bindings[1]
            , (TextImageView) bindings[3]
            , (TextImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, so hasPendingBindings returns true until the next pass
                // clears the flag.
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
        // Any variable id gets true, and nothing is stored or flagged.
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
            // The pass has no view updates, so it only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
