/*
 * Declares the eight play screen views that code reaches by field, each final and set once from
 * the subclass constructor. Passing 0 to the base constructor means no observable fields are
 * watched, and no variables exist.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;
import com.solvenia.tj.widget.lyric.LyricView;

public abstract class FragmentPlayBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final CornerImageView ivCover;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView tvLyricsError;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView tvWantLyrics;

  /**
   * Several parameters share the TextView or View type, so the order must match the subclass call
   * exactly.
   */
  public FragmentPlayBinding(Object _bindingComponent, View _root,
      View bottomView, CornerImageView ivCover, LyricView lyricView, View backgroundView,
      TextView songNameText, TextView tvLyricsError, TextView currentTimeText,
      TextView tvWantLyrics) {
    super(_bindingComponent, _root, 0);
    this.bottomView = bottomView;
    this.ivCover = ivCover;
    this.lyricView = lyricView;
    this.backgroundView = backgroundView;
    this.songNameText = songNameText;
    this.tvLyricsError = tvLyricsError;
    this.currentTimeText = currentTimeText;
    this.tvWantLyrics = tvWantLyrics;
  }
}
