package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MarqueeTextView;

/**
 * One page of the mini player's song strip: the song's name.
 */
public abstract class ItemPlayBinding extends ViewDataBinding {
    @NonNull
    public final MarqueeTextView tvPlayName;

    public ItemPlayBinding(Object _bindingComponent, View _root, MarqueeTextView tvPlayName) {
        super(_bindingComponent, _root, 0);
        this.tvPlayName = tvPlayName;
    }
}
