/*
 * Holds a LyricView, a plain View and a TextView of a fragment layout as public final fields set
 * once in the constructor, with no observable fields registered through the 0 passed to super.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.widget.lyric.LyricView;

public abstract class FragmentLyricBinding extends ViewDataBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final TextView tvWantLyrics;
    @NonNull
    public final LyricView lyricView;
    public FragmentLyricBinding(Object _bindingComponent, View _root
        , LyricView lyricView
        , View dimView
        , TextView tvWantLyrics
    ) {
        super(_bindingComponent, _root, 0);
        this.lyricView = lyricView;
        this.dimView = dimView;
        this.tvWantLyrics = tvWantLyrics;
    }
}
