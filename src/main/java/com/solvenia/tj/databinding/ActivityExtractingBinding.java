/*
 * Holds final references to three views of a layout: a FrameLayout, a SmartProgressBar and a
 * TextView. Each is assigned once by the constructor in argument order, and the super call passes
 * 0 observable local fields.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.widget.SmartProgressBar;

public abstract class ActivityExtractingBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final SmartProgressBar progressBar;
	@NonNull
	public final TextView textView;

	public ActivityExtractingBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, SmartProgressBar progressBar, TextView textView) {
		super(_bindingComponent, _root, 0);
		this.frameLayout = frameLayout;
		this.progressBar = progressBar;
		this.textView = textView;
	}

}
