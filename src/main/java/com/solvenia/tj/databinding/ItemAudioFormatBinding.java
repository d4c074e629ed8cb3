package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.bean.AudioTypeBean;

/**
 * One choice of the extract screen's format and bit-rate lists: the item is set with variable id
 * 2, the selection with id 1.
 */
public abstract class ItemAudioFormatBinding extends ViewDataBinding {
    @Bindable
    public AudioTypeBean mItem;
    @Bindable
    public Boolean mIsSelect;

    public ItemAudioFormatBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
