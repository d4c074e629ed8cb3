/*
 * Declares the song list screen's views (search box, play icon, counts, sort and filter buttons,
 * and the list) for code that reaches them by field. Each is final and set once by
 * FragmentSongBindingImpl. Passing 0 to the base means no observable fields are watched.
 */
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

public abstract class FragmentSongBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView tvAllSongNum;

  @NonNull
  public final TextImageView sortButton;

  @NonNull
  public final TextImageView filterButton;

  /**
   * sortButton and filterButton share a type, so swapping them in the subclass call would compile
   * but wire the wrong button.
   */
  public FragmentSongBinding(Object _bindingComponent, View _root,
      EditText etSearch, ImageView ivPlay, LinearLayout llSearch,
      RecyclerView songList, TextView tvAllSongNum, TextImageView sortButton,
      TextImageView filterButton) {
    super(_bindingComponent, _root, 0);
    this.etSearch = etSearch;
    this.ivPlay = ivPlay;
    this.llSearch = llSearch;
    this.songList = songList;
    this.tvAllSongNum = tvAllSongNum;
    this.sortButton = sortButton;
    this.filterButton = filterButton;
  }
}
