/*
 * Keeps the select-video layout's RecyclerView of tabs and its ViewPager2. Both are set once in
 * the constructor and never reassigned.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_select_video.xml that SelectVideoActivity reads.
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivitySelectVideoBinding(Object _bindingComponent, View _root, RecyclerView tabList, ViewPager2 viewPager) {
        // Passes zero observed local fields: neither view is watched for data changes.
        super(_bindingComponent, _root, 0);
        this.tabList = tabList;
        this.viewPager = viewPager;
    }
}
