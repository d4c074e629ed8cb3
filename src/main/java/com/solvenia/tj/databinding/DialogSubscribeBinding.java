/*
 * Holds seven views of a dialog layout, an ImageView and six TextViews, as public final fields
 * that are set once by the constructor from views the subclass looks up.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView titleText;
    /**
     * Parameters arrive in a different order from the field declarations, so callers must match
     * them by name and type. The 0 passed to super means no observable fields are tracked.
     */
    public DialogSubscribeBinding(Object _bindingComponent, View _root
        , ImageView iconImage
        , TextView firstText
        , TextView fourthText
        , TextView secondText
        , TextView subtitleText
        , TextView thirdText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.subtitleText = subtitleText;
        this.thirdText = thirdText;
        this.titleText = titleText;
    }
}
