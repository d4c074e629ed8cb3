package com.solvenia.tj.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.bean.FunctionItem;

/**
 * One VIP function: icon and title of the item set with variable id 2.
 */
public abstract class ItemVipFunctionBinding extends ViewDataBinding {
    @Bindable
    public FunctionItem mFunctionItem;

    public ItemVipFunctionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
