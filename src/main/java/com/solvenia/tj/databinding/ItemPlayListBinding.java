/*
 * Abstract base for the play list item binding, holding the layout's single TextView, which the
 * subclass supplies after mapping the view tree.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemPlayListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    public ItemPlayListBinding(Object _bindingComponent, View _root
        , android.widget.TextView textView
        ) {
        // The trailing 0 tells ViewDataBinding that there are no observable local fields to listen
        // to.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
