/*
 * Holds the main screen's RecyclerView and ViewPager2 as final fields set once through the
 * constructor. No bound variable is declared.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, ViewPager2 viewPager) {
    // The 0 means no local observable slots are reserved.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }
}
