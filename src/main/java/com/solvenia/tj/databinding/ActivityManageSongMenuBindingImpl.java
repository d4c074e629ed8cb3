/*
 * Builds ActivityManageSongMenuBinding from an eight-slot bindings array and applies fixed styling
 * on a full refresh. The constructor casts the slots into the base fields, resets three tags and
 * calls invalidateAll, which sets bit 0x1. executeBindings then passes textView3 and
 * mediumBoldTextView to BindingAdapterKt helpers with literal arguments. No variable or observable
 * feeds the flags here.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.R;
import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.MediumBoldTextView;

public class ActivityManageSongMenuBindingImpl extends ActivityManageSongMenuBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 come from these ids: 3 becomes textView1, 4 textView2, 5 recyclerView and 7
    // textView4.
    sViewsWithIds.put(2131362952, 3);
    sViewsWithIds.put(2131362963, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(2131361998, 6);
    sViewsWithIds.put(2131363013, 7);
  }

  public long mDirtyFlags = -1L;

  public ActivityManageSongMenuBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Eight slots: the root in 0, mediumBoldTextView in 1 and textView3 in 2, plus the five mapped
    // ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityManageSongMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (MediumBoldTextView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Only the slot 0 to 2 views get their tags reset here.
    this.textView3.setTag(null);
    this.mediumBoldTextView.setTag(null);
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The bits are cleared before the views are styled, so a call arriving meanwhile is kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The literal arguments match the song-management screen's call, but target textView3 here.
      BindingAdapterKt.createGradientDrawable(this.textView3, 21f, null, "#F03D2E", 0.5f);
      BindingAdapterKt.setStatusBarMarginTop(this.mediumBoldTextView, true);
    }
  }
}
