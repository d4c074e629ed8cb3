/*
 * Abstract data-binding holder for a video tutorial dialog. It holds a title, a SurfaceView for
 * video, cover and play images, a close icon and the root ConstraintLayout. Unlike the dialog
 * bindings whose root is only tagged, this one keeps the root layout as a field. Zero observable
 * local fields are registered, so it carries view references only.
 */
package com.common.frame.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.MediumBoldTextView;

/**
 * @className: DialogVideoTutorialBinding
 * @packageName: com.common.frame.databinding
 */
public abstract class DialogVideoTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    /**
     * Holds the root view itself, which is slot 0 in the implementation.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final SurfaceView videoView;

    public DialogVideoTutorialBinding(Object bindingComponent, View root, ImageView ivClose, ImageView ivCover, ImageView ivPlay, ConstraintLayout constraintLayout, MediumBoldTextView tvTitle, SurfaceView videoView) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.constraintLayout = constraintLayout;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }
}
