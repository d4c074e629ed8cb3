/*
 * Hands the song screen's views to FragmentSongBinding without any binding logic. All seven views
 * are found by id through viewIdIndexes, and only the root is located by its tag. There are no
 * variables or observed fields, so executeBindings has nothing to update and only clears the
 * pending flags.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.R;
import com.common.frame.widget.TextImageView;

public class FragmentSongBindingImpl extends FragmentSongBinding  {

    /**
     * Maps seven view ids to slots 1 to 7. Slot 0 is the root, and no other view is located by
     * tag.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray _viewIdIndexes = new SparseIntArray();
        _viewIdIndexes.put(2131362566, 1);
        _viewIdIndexes.put(2131362341, 2);
        _viewIdIndexes.put(2131362478, 3);
        _viewIdIndexes.put(2131362953, 4);
        _viewIdIndexes.put(2131362973, 5);
        _viewIdIndexes.put(2131363028, 6);
        _viewIdIndexes.put(R.id.recyclerView, 7);
        viewIdIndexes = _viewIdIndexes;
    }
    public long dirtyFlags = -1L;

    public FragmentSongBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    private FragmentSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextImageView) bindings[5]
            , (TextImageView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so the first scheduled pass runs; that pass only clears it.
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
            // Clearing the flags is all a pass does, so hasPendingBindings reports false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
