/*
 * Binds the privacy setting item layout, where textView shows the mText variable. setVariable with
 * id 4 stores the string, raises flag 0x1 and requests a rebind, while invalidateAll raises 0x2
 * instead. executeBindings takes and clears the flags under the lock, then writes mText into
 * textView whenever either bit is set. A rebind after a text change or a full invalidation
 * therefore rewrites the text.
 */
package com.solvenia.tj.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvenia.tj.R;

public class ItemPrivacySetBindingImpl extends ItemPrivacySetBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the line view is listed by id, at slot 2; the textView in slot 1 is not in this map
        // and is located by its layout tag, cleared below.
        sViewsWithIds.put(R.id.line, 2);
    }

    public ItemPrivacySetBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemPrivacySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that marked textView for mapping, as is done for the root just above.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from the 0x1 text bit so that the
                // 0x3 mask in executeBindings catches both.
                mDirtyFlags = 0x2L;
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
        // Any other id falls to the else branch and returns false, so callers learn the variable
        // does not belong to this layout.
        if (4 == variableId) {
            this.mText = (java.lang.String) variable;
            synchronized(this) {
                // OR keeps any bits already pending instead of replacing them.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String Text = null;
        synchronized(this) {
            // Copying and zeroing under the lock means a setVariable that arrives while views are
            // being updated sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setVariable(4, "x") the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // mText is read and set on textView. After invalidateAll the flags are 0x2, which gives
        // the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            Text = mText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, Text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Text
        flag 1 (0x2L): null
    flag mapping end*/
}
