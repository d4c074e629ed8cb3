package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_video_preview.xml: its root alone, with no variables.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
