/*
 * Declares the song menu's list and three menu item views for access by field. Each is final and
 * set once from FragmentSongMenuBindingImpl, and no observable fields are watched.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TextImageView;

public abstract class FragmentSongMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextImageView firstMenuItem;

  @NonNull
  public final TextImageView thirdMenuItem;

  @NonNull
  public final TextImageView secondMenuItem;

  /**
   * thirdMenuItem comes before secondMenuItem in the parameter list, so the subclass passes slot 3
   * before slot 2.
   */
  public FragmentSongMenuBinding(Object _bindingComponent, View _root,
      RecyclerView menuRecyclerView, TextImageView firstMenuItem, TextImageView thirdMenuItem,
      TextImageView secondMenuItem) {
    super(_bindingComponent, _root, 0);
    this.menuRecyclerView = menuRecyclerView;
    this.firstMenuItem = firstMenuItem;
    this.thirdMenuItem = thirdMenuItem;
    this.secondMenuItem = secondMenuItem;
  }
}
