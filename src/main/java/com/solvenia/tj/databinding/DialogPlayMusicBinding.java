package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_play_music.xml: its root alone, with no variables.
 */
public abstract class DialogPlayMusicBinding extends ViewDataBinding {
    public DialogPlayMusicBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
