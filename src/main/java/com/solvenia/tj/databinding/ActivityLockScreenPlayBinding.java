/*
 * Holds eleven final view references for a layout: a ConstraintLayout, four ImageViews, a
 * LyricView, a SildingFinishLayout and four TextViews, each assigned once in constructor argument
 * order. The super call passes 0 observable local fields, so this class sets up no change
 * listeners.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.widget.SildingFinishLayout;
import com.solvenia.tj.widget.lyric.LyricView;

public abstract class ActivityLockScreenPlayBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView firstImage;
	@NonNull
	public final ImageView secondImage;
	@NonNull
	public final ImageView thirdImage;
	@NonNull
	public final ImageView fourthImage;
	@NonNull
	public final LyricView lyricView;
	@NonNull
	public final SildingFinishLayout slidingFinishLayout;
	@NonNull
	public final TextView textView1;
	@NonNull
	public final TextView textView2;
	@NonNull
	public final TextView textView3;
	@NonNull
	public final TextView textView4;

	public ActivityLockScreenPlayBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, LyricView lyricView, SildingFinishLayout slidingFinishLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
		super(_bindingComponent, _root, 0);
		this.rootLayout = constraintLayout;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
		this.fourthImage = fourthImage;
		this.lyricView = lyricView;
		this.slidingFinishLayout = slidingFinishLayout;
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
	}

}
