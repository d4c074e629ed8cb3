/*
 * Holds a VIP plan row's select and limit-time views as final fields and the bound PayBean in
 * mItem; ItemVipBindingImpl implements setItem, which stores the plan and schedules the texts to
 * be rebound.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.bean.PayBean;

/**
 * One VIP plan: the plan is the variable item (id 2); selectView marks the chosen plan.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout selectView;

    @NonNull
    public final TextView tvLimitTime;

    @Bindable
    protected PayBean mItem;

    public ItemVipBinding(Object _bindingComponent, View _root, LinearLayout selectView,
            TextView tvLimitTime) {
        super(_bindingComponent, _root, 0);
        this.selectView = selectView;
        this.tvLimitTime = tvLimitTime;
    }

    /**
     * Implemented to store the plan, flag it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable PayBean item);

    @Nullable
    public PayBean getItem() {
        return mItem;
    }
}
