/*
 * Holds the recommend-video screen's ImageView and ViewPager2 as final fields set once through the
 * constructor.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityRecommendVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityRecommendVideoBinding(Object _bindingComponent, View _root,
      ImageView imageView, ViewPager2 viewPager) {
    // The 0 means no local observable slots are reserved, since no bound variable is declared.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.viewPager = viewPager;
  }
}
