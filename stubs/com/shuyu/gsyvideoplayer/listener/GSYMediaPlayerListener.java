// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what the one shared player tells the video view that holds it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /** Played to the end. */
    void onAutoCompletion();

    /** Released: another video took the player, or all were released. */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();

    void onVideoResume();
}
