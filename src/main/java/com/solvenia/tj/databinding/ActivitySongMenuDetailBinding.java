/*
 * Holds direct references to the song-menu detail layout's views: the app bar and title row, the
 * cover and action images, the play-list and sort rows, two lists, and the title, description,
 * song-count and playing-name texts. Every field is set once in the constructor and never
 * reassigned. Code reading these fields can therefore cache them for the binding's lifetime.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of activity_song_menu_detail.xml that the code reads.
 */
public abstract class ActivitySongMenuDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout abl;

    @NonNull
    public final ImageView ivAddSong;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivDeleteSong;

    @NonNull
    public final ImageView ivEditMenu;

    @NonNull
    public final ImageView ivPlayAll;

    @NonNull
    public final ImageView ivPlayList;

    @NonNull
    public final ImageView ivSongCover;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final LinearLayout llPlayList;

    @NonNull
    public final LinearLayout llSetSort;

    @NonNull
    public final RecyclerView rvPlayList;

    @NonNull
    public final RecyclerView rvSong;

    @NonNull
    public final LinearLayout tlTitle;

    @NonNull
    public final TextView tvAllSongNum;

    @NonNull
    public final TextView tvPlayName;

    @NonNull
    public final TextView tvSongMenuDesc;

    @NonNull
    public final TextView tvSongMenuTitle;

    /**
     * Nineteen view arguments follow the root, in the same order as the fields and as the
     * subclass's slots 1 to 19. Swapping two arguments of the same type, such as two ImageViews,
     * still compiles but binds the wrong view.
     */
    public ActivitySongMenuDetailBinding(Object _bindingComponent, View _root, AppBarLayout abl, ImageView ivAddSong, ImageView ivCover, ImageView ivDeleteSong, ImageView ivEditMenu, ImageView ivPlayAll, ImageView ivPlayList, ImageView ivSongCover, ImageView ivStatus, ImageView ivTitleLeft, LinearLayout llPlayList, LinearLayout llSetSort, RecyclerView rvPlayList, RecyclerView rvSong, LinearLayout tlTitle, TextView tvAllSongNum, TextView tvPlayName, TextView tvSongMenuDesc, TextView tvSongMenuTitle) {
        // Passes zero observed local fields: none of these views is tied to observable data.
        super(_bindingComponent, _root, 0);
        // These are plain assignments in field order. The binding never changes the references
        // after this point, so callers may hold on to them.
        this.abl = abl;
        this.ivAddSong = ivAddSong;
        this.ivCover = ivCover;
        this.ivDeleteSong = ivDeleteSong;
        this.ivEditMenu = ivEditMenu;
        this.ivPlayAll = ivPlayAll;
        this.ivPlayList = ivPlayList;
        this.ivSongCover = ivSongCover;
        this.ivStatus = ivStatus;
        this.ivTitleLeft = ivTitleLeft;
        this.llPlayList = llPlayList;
        this.llSetSort = llSetSort;
        this.rvPlayList = rvPlayList;
        this.rvSong = rvSong;
        this.tlTitle = tlTitle;
        this.tvAllSongNum = tvAllSongNum;
        this.tvPlayName = tvPlayName;
        this.tvSongMenuDesc = tvSongMenuDesc;
        this.tvSongMenuTitle = tvSongMenuTitle;
    }
}
