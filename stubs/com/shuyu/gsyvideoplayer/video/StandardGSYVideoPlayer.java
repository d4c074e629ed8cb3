// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard video view: a title over the video; a tap plays, pauses or resumes.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected TextView mTitleTextView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        // The title starts after the room of the top bar's back button (40dp), as in the library's bar.
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        mTitleTextView.setPadding(40 * dp, 8 * dp, 8 * dp, 8 * dp);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
                startPlayLogic();
            }
        });
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        boolean changed = super.setUp(url, cacheWithPlay, cachePath, title);
        mTitleTextView.setText(title);
        return changed;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }
}
