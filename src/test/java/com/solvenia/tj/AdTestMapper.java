package com.solvenia.tj;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvenia.tj.databinding.DialogRewardTipBindingImpl;
import com.solvenia.tj.databinding.DialogSearchTipsBindingImpl;
import com.solvenia.tj.databinding.FragmentDramaBindingImpl;

import java.lang.reflect.Field;

/**
 * The runtime reaches bindings through the app's mapper (androidx.databinding.DataBinderMapperImpl),
 * which comes into the build with the app's bindings (issue 3). Until then the drama and reward
 * tests hand the runtime this mapper of their layouts; others go to the mapper already installed.
 */
public final class AdTestMapper extends DataBinderMapper {
    private final DataBinderMapper next;

    private AdTestMapper(DataBinderMapper next) {
        this.next = next;
    }

    public static void installUnlessAppMapper() throws ReflectiveOperationException {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
            return;
        } catch (ClassNotFoundException e) {
            // not in the build yet
        }
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        DataBinderMapper current = (DataBinderMapper) field.get(null);
        if (!(current instanceof AdTestMapper)) field.set(null, new AdTestMapper(current));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_drama) return new FragmentDramaBindingImpl(view, component);
        if (layoutId == R.layout.dialog_reward_tip) return new DialogRewardTipBindingImpl(view, component);
        if (layoutId == R.layout.dialog_search_tips) return new DialogSearchTipsBindingImpl(view, component);
        return next == null ? null : next.getDataBinder(component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return next == null ? null : next.getDataBinder(component, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_drama_0".equals(tag)) return R.layout.fragment_drama;
        if ("layout/dialog_reward_tip_0".equals(tag)) return R.layout.dialog_reward_tip;
        if ("layout/dialog_search_tips_0".equals(tag)) return R.layout.dialog_search_tips;
        return next == null ? 0 : next.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return next == null ? null : next.convertBrIdToString(id);
    }
}
