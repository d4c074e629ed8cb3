package com.solvenia.tj.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.frame.extension.CommonExtKt;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvenia.tj.R;
import com.solvenia.tj.bean.RecommendVideoBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.ui.add.ExtractAudioActivity;

import kotlin.Pair;

/**
 * A page of the video feed: the video under its title, with the video's cover shown until it
 * plays, its play count at the bottom left, and at the bottom right the "+" that extracts the
 * video's audio (to add it to a song menu) beside the play-mode icon.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private RecommendVideoBean videoBean;
    private ImageView coverImage;
    private TextView timesTextView;
    private ImageView playModeView;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        timesTextView = new TextView(context);
        timesTextView.setTextColor(Color.WHITE);
        addView(timesTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        playModeView = new ImageView(context);
        // A tap switches the play mode at a video's end (0: next video, 1: the same again).
        playModeView.setOnClickListener(v -> {
            int mode = CacheStoreKt.getRecommendVideoPlayMode() == 0 ? 1 : 0;
            CacheStoreKt.setRecommendVideoPlayMode(mode);
            playModeView.setImageResource(mode == 0 ? R.mipmap.ic_search_play_model : R.mipmap.ic_continue_play_model);
            CommonExtKt.postEvent("videoPlayModeChange", mode);
        });
        ImageView addImage = new ImageView(context);
        addImage.setImageResource(R.drawable.ph_add);
        addImage.setOnClickListener(v -> CommonExtKt.navigateTo(v, ExtractAudioActivity.class,
                new Pair<>("path", videoBean.getVideoUrl()), new Pair<>("songName", videoBean.getTitle()),
                new Pair<>("isRecommend", true), new Pair<>("originalUrl", videoBean.getVideoUrl())));
        LinearLayout corner = new LinearLayout(context);
        corner.setGravity(Gravity.CENTER_VERTICAL);
        corner.addView(addImage);
        corner.addView(playModeView);
        addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public RecommendVideoBean getVideoBean() {
        return videoBean;
    }

    /**
     * Loads the video's cover, shown until the video plays.
     */
    public void setVideoBean(RecommendVideoBean videoBean) {
        this.videoBean = videoBean;
        if (videoBean != null && !videoBean.getCover().isEmpty()) {
            Glide.with(getContext().getApplicationContext()).load(videoBean.getCover()).into(coverImage);
        }
    }

    public TextView getTimesTextView() {
        return timesTextView;
    }

    public ImageView getPlayModeView() {
        return playModeView;
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        if (coverImage != null) {
            coverImage.setVisibility(mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                    ? View.GONE : View.VISIBLE);
        }
    }
}
