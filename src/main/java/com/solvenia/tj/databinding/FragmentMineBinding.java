/*
 * Declares the mine screen's views that code reaches by field, plus the bindable viewModel; the
 * update logic lives in FragmentMineBindingImpl. The subclass constructor casts each slot found in
 * the inflated layout and passes it here in a fixed order. Every view field is final and set once.
 * The viewModel field is written by setVariable in the subclass, which then flags a rebind.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.MediumBoldTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.solvenia.tj.ui.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout loginInfoLayout;

  @NonNull
  public final LinearLayout menuLayoutOne;

  @NonNull
  public final LinearLayout menuLayoutTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView loginPromptText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final MediumBoldTextView vipTipsText;

  /**
   * Holds the screen's MineViewModel. It may be null, in which case executeBindings treats every
   * observable it would read as absent.
   */
  @Bindable
  public MineViewModel viewModel;

  /**
   * Several parameters share a type, so the argument order must match the subclass call exactly. A
   * swap would still compile but would wire the wrong view.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root,
      ConstraintLayout userLayout, ConstraintLayout vipLayout, ImageView backImage,
      ImageView avatarImage, LinearLayout loggedInLayout, LinearLayout settingLayout,
      LinearLayout loginInfoLayout, LinearLayout menuLayoutOne, LinearLayout menuLayoutTwo,
      RecyclerView recyclerView, SwitchButton switchButton, TextView loginPromptText,
      TextView userNameText, MediumBoldTextView vipTipsText) {
    // The 4 is how many observable fields this binding can watch at once. It matches registration
    // slots 0 to 3, used for userName, vipTips, login and headImage.
    super(_bindingComponent, _root, 4);
    this.userLayout = userLayout;
    this.vipLayout = vipLayout;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.loggedInLayout = loggedInLayout;
    this.settingLayout = settingLayout;
    this.loginInfoLayout = loginInfoLayout;
    this.menuLayoutOne = menuLayoutOne;
    this.menuLayoutTwo = menuLayoutTwo;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.loginPromptText = loginPromptText;
    this.userNameText = userNameText;
    this.vipTipsText = vipTipsText;
  }
}
