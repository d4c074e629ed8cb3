// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): keeps the video view that holds the one shared player.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private GSYMediaPlayerListener listener;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** The view playing now, or null. */
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** Releases the playing view's player (it gets onCompletion). */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener playing = instance().listener;
        instance().listener = null;
        if (playing != null) {
            playing.onCompletion();
        }
    }
}
