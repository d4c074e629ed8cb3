/*
 * Implements the select-video popup binding, which holds no variables and has only one binding
 * action: BindingAdapterKt.setStatusBarPaddingTop on the root ConstraintLayout. The constructor
 * locates six views through viewsWithIds and hands slots 1 and 5 to the base class. It then calls
 * invalidateAll, which sets flag 0x1, so the first executeBindings makes that padding call. Later
 * passes do nothing unless invalidateAll sets the flag again.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvenia.tj.R;
import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.MaxHeightRecyclerView;

public class PopupSelectVideoBindingImpl extends PopupSelectVideoBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps layout view ids to binding slots so mapBindings can place views that have ids but
        // no expressions; slot 0 is absent from the table and holds the root, as the constructor's
        // cast shows.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362461, 1);
        viewsWithIds.put(2131363010, 2);
        viewsWithIds.put(2131362341, 3);
        viewsWithIds.put(2131362462, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
    }

    public PopupSelectVideoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 is the slot count: the root plus the five ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }
    private PopupSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (MaxHeightRecyclerView) bindings[5]
            );
        // the remaining bound views are only type-checked
        EditText editText = (EditText) bindings[3];
        ImageView otherImageView = (ImageView) bindings[4];
        TextView textView = (TextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so a full invalidate is just bit 0x1.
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
        // Returns true for any id and changes no state.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so the padding call runs once per invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Reached only when bit 0x1 was set, which means after invalidateAll.
            BindingAdapterKt.setStatusBarPaddingTop(this.rootLayout, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
