/*
 * Abstract data binding that holds final references to twenty views of one layout. Among them are
 * a video player with a progress bar, a DoubleHeadedDragonBar and a RangeBar, start and end time
 * edits and texts, three RecyclerViews and a volume SeekBar. A generated subclass finds the views
 * and passes them in through the constructor, matching each argument to its parameter by position.
 * Swapping two parameters of the same type, such as startTimeEdit and endTimeEdit, would still
 * compile but bind the wrong view.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.widget.bar.DoubleHeadedDragonBar;
import com.solvenia.tj.widget.bar.RangeBar;
import com.solvenia.tj.widget.bar.VideoProgressBar;
import com.solvenia.tj.widget.video.EmptyVideoPlayer;

public abstract class ActivityExtractAudioBinding extends ViewDataBinding {

    @NonNull
    public final DoubleHeadedDragonBar dragonBar;

    /**
     * startTimeEdit and endTimeEdit are EditTexts, while startTimeText and endTimeText further
     * down are separate TextViews, so the two pairs are distinct views.
     */
    @NonNull
    public final EditText startTimeEdit;

    @NonNull
    public final EditText endTimeEdit;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RangeBar rangeBar;

    /**
     * All three lists share the RecyclerView type, so only the argument position in the
     * constructor tells audioList, formatList and optionList apart.
     */
    @NonNull
    public final RecyclerView audioList;

    @NonNull
    public final RecyclerView formatList;

    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final SeekBar volumeSeek;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ImageView pauseImage;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final VideoProgressBar videoProgressBar;

    @NonNull
    public final EmptyVideoPlayer videoPlayer;

    public ActivityExtractAudioBinding(Object obj, View view, DoubleHeadedDragonBar dragonBar, EditText startTimeEdit, EditText endTimeEdit, ImageView backImage, RangeBar rangeBar, RecyclerView audioList, RecyclerView formatList, RecyclerView optionList, SeekBar volumeSeek, View dividerView, TextView durationText, ImageView playImage, ImageView pauseImage, TextView startTimeText, TextView endTimeText, ImageView previewImage, ImageView closeImage, TextView titleText, VideoProgressBar videoProgressBar, EmptyVideoPlayer videoPlayer) {
        // Zero declares no observable local fields, so this binding never watches fields for
        // changes.
        super(obj, view, 0);
        this.dragonBar = dragonBar;
        this.startTimeEdit = startTimeEdit;
        this.endTimeEdit = endTimeEdit;
        this.backImage = backImage;
        this.rangeBar = rangeBar;
        this.audioList = audioList;
        this.formatList = formatList;
        this.optionList = optionList;
        this.volumeSeek = volumeSeek;
        this.dividerView = dividerView;
        this.durationText = durationText;
        this.playImage = playImage;
        this.pauseImage = pauseImage;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.previewImage = previewImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.videoProgressBar = videoProgressBar;
        this.videoPlayer = videoPlayer;
    }
}
