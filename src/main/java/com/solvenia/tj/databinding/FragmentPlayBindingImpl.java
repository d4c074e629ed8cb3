/*
 * Binds the play screen layout. The constructor gathers the views into slots, passes them to
 * FragmentPlayBinding in parameter order and flags one pass. There are no variables or observed
 * fields, so executeBindings only styles the background view with fixed arguments once the flag
 * from invalidateAll is set.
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
import com.common.frame.widget.CornerImageView;
import com.solvenia.tj.widget.lyric.LyricView;

public class FragmentPlayBindingImpl extends FragmentPlayBinding  {

    /**
     * Ids of views found only by id, mapped to slots 2 to 9. The root at 0 and the background view
     * at 1 are found by their tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray _viewIdIndexes = new SparseIntArray();
        _viewIdIndexes.put(2131362464, 2);
        _viewIdIndexes.put(2131363025, 3);
        _viewIdIndexes.put(2131362957, 4);
        _viewIdIndexes.put(2131362988, 5);
        _viewIdIndexes.put(2131362561, 6);
        _viewIdIndexes.put(2131362582, 7);
        _viewIdIndexes.put(2131361956, 8);
        _viewIdIndexes.put(2131363053, 9);
        viewIdIndexes = _viewIdIndexes;
    }
    /**
     * 0x1 is the only bit tested. Starting at -1 keeps the binding dirty until invalidateAll
     * narrows it.
     */
    public long dirtyFlags = -1L;

    public FragmentPlayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size 10 must exceed the highest slot used, which is 9 for tvWantLyrics.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }
    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[8]
            , (CornerImageView) bindings[2]
            , (LyricView) bindings[7]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and background view were located by their tags, so those tags are cleared here.
        // setRootTag then links the root to this binding.
        this.backgroundView.setTag(null);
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
            // Copying and clearing under the lock means a flag raised while the update runs
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Nothing else sets bit 0x1, so this runs once per invalidateAll.
                BindingAdapterKt.createGradientDrawable(this.backgroundView, 2f, "#66DBDBE1", null, 0f);
        }
    }
}
