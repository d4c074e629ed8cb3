/*
 * Builds ActivityMainBinding from a four-slot bindings array while keeping the usual rebind cycle
 * with nothing to bind. invalidateAll sets bit 0x1 and requests a rebind, but executeBindings only
 * clears the bits. setVariable and onFieldChange hold no state.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solvenia.tj.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes recyclerView and slot 3 becomes viewPager.
    sViewsWithIds.put(2131362737, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(2131363219, 3);
  }

  public long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Four slots: the root ConstraintLayout in slot 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        , (ViewPager2) bindings[3]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    // Clearing the bits is all this pass does; afterwards hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
