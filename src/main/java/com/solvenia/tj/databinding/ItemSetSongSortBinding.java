/*
 * Abstract base for the song sort item binding, with two @Bindable variables, mSortName and
 * mSelected, and no view fields. The subclass holds its own views and binds these values to them.
 */
package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemSetSongSortBinding extends ViewDataBinding {
    @Bindable
    public String mSortName;
    @Bindable
    public Boolean mSelected;

    public ItemSetSongSortBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

}
