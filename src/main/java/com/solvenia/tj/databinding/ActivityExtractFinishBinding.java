/*
 * Declares the abstract binding for a layout as thirteen final view references, each assigned once
 * from the matching constructor argument after a subclass has located the views. It passes 0 to
 * ViewDataBinding as the count of observable local fields, so no field listeners are set up here.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.CornerImageView;
import com.common.frame.widget.RoundLayout;
import com.common.frame.widget.TextImageView;

public abstract class ActivityExtractFinishBinding extends ViewDataBinding {
	@NonNull
	public final RoundLayout banner;
	@NonNull
	public final CornerImageView ivCover;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextImageView topTextImage;
	@NonNull
	public final TextImageView bottomTextImage;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView tvGetFile;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final TextView captionText;
	@NonNull
	public final TextImageView leftTextImage;
	@NonNull
	public final TextImageView rightTextImage;
	@NonNull
	public final TextView footerText;

	public ActivityExtractFinishBinding(Object _bindingComponent, View _root, RoundLayout banner, CornerImageView ivCover, ImageView imageView, TextImageView topTextImage, TextImageView bottomTextImage, TextView titleText, TextView subtitleText, TextView tvGetFile, TextView valueText, TextView captionText, TextImageView leftTextImage, TextImageView rightTextImage, TextView footerText) {
		super(_bindingComponent, _root, 0);
		this.banner = banner;
		this.ivCover = ivCover;
		this.imageView = imageView;
		this.topTextImage = topTextImage;
		this.bottomTextImage = bottomTextImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.tvGetFile = tvGetFile;
		this.valueText = valueText;
		this.captionText = captionText;
		this.leftTextImage = leftTextImage;
		this.rightTextImage = rightTextImage;
		this.footerText = footerText;
	}

}
