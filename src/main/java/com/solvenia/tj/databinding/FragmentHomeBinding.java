/*
 * Holds seventeen views of a fragment layout as public final fields: a ViewPager2, two
 * RecyclerViews, several images and text views, a PlayPauseView and layout containers. The
 * constructor takes them in an order that differs from the field declarations and assigns each one
 * once. The 0 passed to super tells the base class that no observable fields are tracked, so the
 * implementation has no field changes to react to.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.CornerImageView;
import com.common.frame.widget.MarqueeTextView;
import com.common.frame.widget.RoundLayout;
import com.solvenia.tj.widget.PlayPauseView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final ImageView ivFlame;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MarqueeTextView tvPlayName;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final CornerImageView ivCover;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvPlayList;
    @NonNull
    public final LinearLayout llTips;
    @NonNull
    public final PlayPauseView playPauseView;
    @NonNull
    public final RoundLayout banner;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The subclass relies on this parameter order when passing slots from its bindings array. If
     * parameters are reordered without changing that call, views land in the wrong fields: a type
     * mismatch fails with ClassCastException, while a swap between two views of the same type goes
     * unnoticed.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root
        , RoundLayout banner
        , ConstraintLayout rootLayout
        , CornerImageView ivCover
        , ImageView ivFlame
        , ImageView secondImage
        , ImageView thirdImage
        , ImageView fourthImage
        , ImageView fifthImage
        , LinearLayout leftLayout
        , LinearLayout llTips
        , PlayPauseView playPauseView
        , RecyclerView rvPlayList
        , RecyclerView secondRecyclerView
        , TextView titleText
        , MarqueeTextView tvPlayName
        , TextView tvRecommend
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.ivFlame = ivFlame;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.leftLayout = leftLayout;
        this.llTips = llTips;
        this.playPauseView = playPauseView;
        this.rvPlayList = rvPlayList;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.tvPlayName = tvPlayName;
        this.tvRecommend = tvRecommend;
        this.viewPager = viewPager;
    }
}
