package com.common.frame.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list adapter whose rows are data-binding layouts. position is the selected row (0 at first, -1
 * for none); setSelect moves it and redraws, getSelectItem gives its item.
 */
public abstract class BaseAdapter<T, VB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<VB>> {
    private int position = 0;

    public BaseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, null);
    }

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelect(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /** The selected row's item, null when no row is selected. */
    @Nullable
    public T getSelectItem() {
        return position >= 0 && position < getData().size() ? getData().get(position) : null;
    }

    /** A row click, given the row's position. */
    public void setOnItemClickListener(Function1<? super Integer, Unit> listener) {
        setOnItemClickListener((adapter, view, position) -> listener.invoke(position));
    }
}
