package com.solvenia.tj.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import com.solvenia.tj.R;
import com.solvenia.tj.bean.PayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's layouts bound by their binding classes, as the app mapper builds them for a root with
 * the layout's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @Test
    public void screenFindsItsViewsByTheIdsTheCodeWritesAsNumbers() {
        View root = inflate(R.layout.activity_main);
        ActivityMainBinding binding = new ActivityMainBindingImpl(root, null);

        assertNotNull(binding.recyclerView);
        assertSame(root.findViewById(2131362737), binding.recyclerView);
        assertSame(root.findViewById(2131363219), binding.viewPager);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void listItemShowsItsVariableAndFollowsItsChanges() {
        ItemPrivacySetBinding binding = new ItemPrivacySetBindingImpl(inflate(R.layout.item_privacy_set), null);

        // Variable 4 is privacyTitle, the one PrivacySettingActivity's adapter sets.
        assertTrue(binding.setVariable(4, "个性化推荐"));
        binding.executePendingBindings();
        assertEquals("个性化推荐", binding.textView.getText().toString());

        binding.setVariable(4, "广告设置");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告设置", binding.textView.getText().toString());
        assertFalse(binding.setVariable(2, "x"));
    }

    @Test
    public void vipPlanShowsItsLimitedTimeLabel() {
        ItemVipBinding binding = new ItemVipBindingImpl(inflate(R.layout.item_vip), null);

        binding.setItem(new PayBean("1", "月卡", "9.9", "19.9", "限时特惠"));
        binding.executePendingBindings();
        assertEquals("限时特惠", binding.tvLimitTime.getText().toString());

        binding.setItem(null);
        binding.executePendingBindings();
        assertEquals("", binding.tvLimitTime.getText().toString());
    }
}
