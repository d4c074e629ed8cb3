/*
 * Abstract base for the scan result item binding, holding an ImageView and two TextViews as final
 * fields. The subclass supplies them from its mapped view array, and this binding declares no
 * variables.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemScanResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;

    public ItemScanResultBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageView
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
