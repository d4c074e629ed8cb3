/*
 * Holds the song-menu screen's views as final public fields set once through the constructor.
 * ActivityManageSongMenuBindingImpl fills them and styles two of them; no bound variable is
 * declared.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;

public abstract class ActivityManageSongMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * The subclass passes this view to setStatusBarMarginTop on a full refresh.
   */
  @NonNull
  public final MediumBoldTextView mediumBoldTextView;

  public ActivityManageSongMenuBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, MediumBoldTextView mediumBoldTextView) {
    // The 0 means no local observable slots are reserved.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.mediumBoldTextView = mediumBoldTextView;
  }
}
