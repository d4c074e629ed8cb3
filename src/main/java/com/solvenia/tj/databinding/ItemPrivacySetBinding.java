/*
 * Abstract base for the privacy setting item binding. It holds the layout's TextView and the
 * @Bindable mText string, which the subclass stores through setVariable and writes to textView on
 * rebind.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemPrivacySetBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings; it may be null and is passed to setText unchanged.
     */
    @Bindable
    public String mText;

    @NonNull
    public final android.widget.TextView textView;

    public ItemPrivacySetBinding(Object _bindingComponent, View _root
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
