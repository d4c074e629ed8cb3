/*
 * Base binding for the Oauth layout, with no view fields, no variables and no observable slots.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOauthBinding extends ViewDataBinding {
  public ActivityOauthBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
