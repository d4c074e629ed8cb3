/*
 * Holds the views of its dialog layout that other code reads: two EditText fields and two TextView
 * fields. Each is final, and the generated subclass supplies it once from its mapped view array.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_edit_song_info.xml that the code reads.
 */
public abstract class DialogEditSongInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSingerName;

    @NonNull
    public final EditText etSongName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The trailing 0 tells ViewDataBinding that no observable fields are watched. The four views
     * are stored exactly as passed.
     */
    public DialogEditSongInfoBinding(Object _bindingComponent, View _root, EditText etSingerName, EditText etSongName, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, 0);
        this.etSingerName = etSingerName;
        this.etSongName = etSongName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
