/*
 * Holds a dialog layout's two text buttons and its EditText as public final fields set once by the
 * constructor, with no observable fields registered with the superclass.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTimeCloseBinding extends ViewDataBinding {
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final EditText timeInput;
    public DialogTimeCloseBinding(Object _bindingComponent, View _root
        , TextView negativeButton
        , TextView positiveButton
        , EditText timeInput
    ) {
        super(_bindingComponent, _root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.timeInput = timeInput;
    }
}
