package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TextImageView;

/**
 * Holds the views of the song layout. It has no variables and no observable fields.
 */
public abstract class FragmentSongBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextImageView sortButton;

  @NonNull
  public final TextImageView filterButton;

  public FragmentSongBinding(Object _bindingComponent, View _root,
      EditText searchEditText, ImageView searchIcon, LinearLayout headerLayout,
      RecyclerView songList, TextView titleText, TextImageView sortButton,
      TextImageView filterButton) {
    // 0 observable slots, because nothing in this layout follows a field.
    super(_bindingComponent, _root, 0);
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.headerLayout = headerLayout;
    this.songList = songList;
    this.titleText = titleText;
    this.sortButton = sortButton;
    this.filterButton = filterButton;
  }
}
