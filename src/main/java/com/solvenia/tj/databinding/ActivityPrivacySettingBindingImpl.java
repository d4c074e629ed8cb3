/*
 * Binds the privacy-setting layout, whose root is the RecyclerView itself. The constructor takes
 * slot 0 as recyclerView, resets its tag and calls invalidateAll. executeBindings only clears the
 * dirty bit, since there are no expressions.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding {

  public long mDirtyFlags = -1L;

  public ActivityPrivacySettingBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // One slot with no id map: slot 0 is the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[0]
    );
    // The same view is the root, and its tag is reset here before setRootTag runs.
    this.recyclerView.setTag(null);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
