/*
 * Holds four views of a fragment layout, an EditText and three TextViews, as public final fields
 * set once by the constructor. Passing 0 to super registers no observable fields.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLinkVideoBinding extends ViewDataBinding {
    @NonNull
    public final EditText linkInput;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView pasteButton;
    @NonNull
    public final TextView submitButton;
    public FragmentLinkVideoBinding(Object _bindingComponent, View _root
        , EditText linkInput
        , TextView clearButton
        , TextView pasteButton
        , TextView submitButton
    ) {
        super(_bindingComponent, _root, 0);
        this.linkInput = linkInput;
        this.clearButton = clearButton;
        this.pasteButton = pasteButton;
        this.submitButton = submitButton;
    }
}
