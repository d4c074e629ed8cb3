/*
 * Holds the privacy-setting screen's RecyclerView as its only view field. No observable slots are
 * reserved.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityPrivacySettingBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
