package com.solvenia.tj.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.frame.extension.CommonExtKt;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvenia.tj.R;
import com.solvenia.tj.bean.RecommendVideoBean;
import com.solvenia.tj.constant.CacheStoreKt;

/**
 * A page of the video feed: the video under its title, with the video's cover shown until it
 * plays, its play count at the bottom left and the play-mode icon at the bottom right.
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
        addView(playModeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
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
