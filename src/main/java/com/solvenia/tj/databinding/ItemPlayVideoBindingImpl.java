/*
 * Binds the video play item layout by mapping a five-slot view array. Slot 0 holds the
 * ConstraintLayout root, and slots 1 to 4 hold the views listed in sViewsWithIds, which pass
 * straight into ItemPlayVideoBinding in slot order. Nothing is bound from data. The single dirty
 * flag only marks that a first rebind is owed, and executeBindings simply clears it.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.tj.R;

public class ItemPlayVideoBindingImpl extends ItemPlayVideoBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361904, 1);
        sViewsWithIds.put(2131362411, 2);
        // This entry uses the R.id.loading constant instead of a literal id; slot 3 is cast to
        // ENDownloadView below, so the view with that id must be one.
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(2131363213, 4);
    }

    public ItemPlayVideoBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (moe.codeest.enviews.ENDownloadView) bindings[3]
            , (com.solvenia.tj.widget.video.SampleCoverVideo) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's layout tag has been cleared, so
        // it can be looked up from that view later.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
