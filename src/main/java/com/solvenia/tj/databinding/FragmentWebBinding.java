/*
 * Declares the web screen's back button, container, progress bar and web view for access by field.
 * Each is final and set once through the constructor. Passing 0 to the base means no observable
 * fields are watched and no variable exists.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.NestedScrollWebView;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final NestedScrollWebView webView;

  public FragmentWebBinding(Object _bindingComponent, View _root,
      ImageView backButton, RelativeLayout webContainer, ProgressBar loadingProgress,
      NestedScrollWebView webView) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.webContainer = webContainer;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }
}
