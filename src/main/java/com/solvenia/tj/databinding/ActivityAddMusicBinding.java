/*
 * Abstract data binding that holds ten views of one layout: a RoundLayout, an input EditText, a
 * top ImageView, four LinearLayouts and three TextViews. The generated Impl subclass resolves them
 * and calls this constructor. The fields are final, so they stay fixed for the binding's lifetime.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.RoundLayout;

public abstract class ActivityAddMusicBinding extends ViewDataBinding {

    @NonNull
    public final RoundLayout cardLayout;

    @NonNull
    public final EditText inputEdit;

    /**
     * topImage is the only view that the Impl subclass binds anything to: it passes topImage to
     * setStatusBarMarginTop in executeBindings.
     */
    @NonNull
    public final ImageView topImage;

    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout folderLayout;

    @NonNull
    public final LinearLayout sdLayout;

    @NonNull
    public final TextView songText;

    @NonNull
    public final TextView getMusicText;

    @NonNull
    public final TextView searchText;

    public ActivityAddMusicBinding(Object obj, View view, RoundLayout cardLayout, EditText inputEdit, ImageView topImage, LinearLayout voiceLayout, LinearLayout searchLayout, LinearLayout folderLayout, LinearLayout sdLayout, TextView songText, TextView getMusicText, TextView searchText) {
        // Passing 0 as the last argument declares no observable local fields, so onFieldChange has
        // nothing to watch.
        super(obj, view, 0);
        this.cardLayout = cardLayout;
        this.inputEdit = inputEdit;
        this.topImage = topImage;
        this.voiceLayout = voiceLayout;
        this.searchLayout = searchLayout;
        this.folderLayout = folderLayout;
        this.sdLayout = sdLayout;
        this.songText = songText;
        this.getMusicText = getMusicText;
        this.searchText = searchText;
    }
}
