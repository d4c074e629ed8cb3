/*
 * Abstract binding for one video row. The CornerImageView cover and the name and duration
 * TextViews are final fields, set once by the constructor in that argument order from the
 * subclass's bindings array.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;
import com.common.frame.widget.CornerImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_all_video.xml that AllVideoFragment's list reads.
 */
public abstract class ItemAllVideoBinding extends ViewDataBinding {
    @NonNull
    public final CornerImageView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView durationText;

    public ItemAllVideoBinding(Object _bindingComponent, View _root, CornerImageView coverImage, TextView nameText, TextView durationText) {
        // 0 observable local fields.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.durationText = durationText;
    }
}
