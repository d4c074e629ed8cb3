/*
 * Concrete binding for the video tutorial dialog. mapBindings finds six views, and the private
 * constructor passes all of them, the root ConstraintLayout included, to the superclass. No
 * variables are declared, so setVariable drops any value, onFieldChange reports no change, and
 * executeBindings only clears the dirty flag. Construction ends with invalidateAll, leaving one
 * rebind pending.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;
import com.common.frame.widget.MediumBoldTextView;

/**
 * @className: DialogVideoTutorialBindingImpl
 * @packageName: com.common.frame.databinding
 */
public class DialogVideoTutorialBindingImpl extends DialogVideoTutorialBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero from construction until executeBindings resets it; hasPendingBindings reports true
     * meanwhile.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public DialogVideoTutorialBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates so the array from a single mapBindings call can feed the super call. The count
        // of 6 covers the root plus slots 1 to 5.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private DialogVideoTutorialBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots map to fields as 3 ivClose (the view with id btn_close), 4 ivCover, 5 ivPlay, 0
        // root, 1 tvTitle and 2 videoView. The casts fail at construction if the view types in the
        // layout change.
        super(bindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (MediumBoldTextView) bindings[1], (SurfaceView) bindings[2]);
        // The root's tag is cleared through the stored field, which refers to slot 0.
        this.constraintLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Renumbering a slot here requires the same change to the index in the private
        // constructor.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
    }
}
