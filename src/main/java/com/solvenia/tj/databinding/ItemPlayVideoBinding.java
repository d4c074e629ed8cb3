/*
 * Abstract base for the video play item binding, exposing four views as final fields: two
 * FrameLayouts, an ENDownloadView and a SampleCoverVideo. The subclass passes them in the order
 * coverFrame, flAd, downloadView, videoPlayer, which must match this constructor's parameter
 * order.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.widget.video.SampleCoverVideo;

import moe.codeest.enviews.ENDownloadView;

public  abstract class ItemPlayVideoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ENDownloadView downloadView;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    public ItemPlayVideoBinding(Object _bindingComponent, View _root
        , FrameLayout coverFrame
        , FrameLayout flAd
        , ENDownloadView downloadView
        , SampleCoverVideo videoPlayer
        ) {
        // 0 local fields: nothing in this binding is observed for changes.
        super(_bindingComponent, _root, 0);
        this.coverFrame = coverFrame;
        this.flAd = flAd;
        this.downloadView = downloadView;
        this.videoPlayer = videoPlayer;
    }

}
