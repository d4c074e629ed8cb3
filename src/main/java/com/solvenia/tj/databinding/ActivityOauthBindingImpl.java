/*
 * Binds the Oauth layout's root and nothing else. The constructor maps a single slot, resets the
 * root ConstraintLayout's tag and calls invalidateAll. invalidateAll sets bit 0x1, but
 * executeBindings only clears it because there is nothing to update.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityOauthBindingImpl extends ActivityOauthBinding {

  public long mDirtyFlags = -1L;

  public ActivityOauthBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // One slot, the root, and no id map, so only the root is looked up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityOauthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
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
    // Clearing the bits makes hasPendingBindings return false again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
