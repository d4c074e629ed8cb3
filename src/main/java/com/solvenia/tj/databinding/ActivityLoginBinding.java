/*
 * Holds the login screen's views and its LoginViewModel as public fields. The views are final and
 * set once through the constructor. ActivityLoginBindingImpl supplies the concrete views from its
 * bindings array and decides how mViewModel drives them and how edits flow back.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Replaced through setVariable in the subclass. It may be null, so the subclass checks for null
   * before every read.
   */
  @Bindable
  public LoginViewModel mViewModel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public ActivityLoginBinding(Object _bindingComponent, View _root,
      CheckBox checkBox, EditText codeInput, EditText phoneInput, ImageView imageView1,
      ImageView imageView2, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4) {
    // The 3 reserves local observable slots 0 to 2, which the subclass registers as isChecked,
    // code and phone in executeBindings and matches in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.checkBox = checkBox;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
