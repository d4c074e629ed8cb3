// Stand-in for NetEase quick login (com.netease.nis.quicklogin): the video background; shows the loading image until the first frame, and loops.
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.VideoView;

import widget.events.PlayerCompletionListener;
import widget.events.PlayerPreparedListener;

public class PlayerView extends VideoView {
    /** Restart when the video ends. */
    public boolean loop = true;

    public PlayerView(Context context) {
        super(context);
    }

    public void setLoadingImageResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setLoadingImageResId(Drawable drawable) {
        setBackground(drawable);
    }

    /** Plays the video set by setVideoURI, looping while loop is set. */
    public void playVideo() {
        setOnPreparedListener(new PlayerPreparedListener(this));
        setOnCompletionListener(new PlayerCompletionListener(this));
        start();
    }
}
