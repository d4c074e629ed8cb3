/*
 * Holds final references to a BannerViewPager and two TextViews, each set once in constructor
 * argument order. The super call passes 0 observable local fields, so only the subclass's dirty
 * flags drive rebinding.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityGuideBinding extends ViewDataBinding {
	@NonNull
	public final BannerViewPager bannerViewPager;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView descriptionText;

	public ActivityGuideBinding(Object _bindingComponent, View _root, BannerViewPager bannerViewPager, TextView titleText, TextView descriptionText) {
		super(_bindingComponent, _root, 0);
		this.bannerViewPager = bannerViewPager;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
	}

}
