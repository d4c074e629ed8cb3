/*
 * Exercises the app's generated data-binding classes the way screens and list adapters use them.
 * They are inflated through DataBindingUtil, an already inflated item view is bound by its root
 * tag, variables are set by BR id, and DataBinderMapperImpl is called directly. All tests run on
 * the Robolectric application context, with no activity.
 */
package com.solvenia.tj.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.solvenia.tj.DataBinderMapperImpl;
import com.solvenia.tj.R;
import com.solvenia.tj.bean.PayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's layouts bound through DataBindingUtil and the app's mapper, as screens and adapters bind them. */
@RunWith(RobolectricTestRunner.class)
public class AppBindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every inflation in these tests goes through this one inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void screenFindsItsViewsByTheIdsTheCodeWritesAsNumbers() {
        // With a null parent and no attach, the binding's root stands alone.
        ActivityMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);

        assertTrue(binding instanceof ActivityMainBindingImpl);
        assertNotNull(binding.recyclerView);
        // The literal numbers must stay equal to the generated ids of these views: findViewById
        // with them has to return the same objects the binding fields hold.
        assertSame(binding.getRoot().findViewById(2131362737), binding.recyclerView);
        assertSame(binding.getRoot().findViewById(2131363219), binding.viewPager);
        // getBinding on the root returns the binding that inflate created, not a new one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void listItemShowsItsVariablesAndFollowsTheirChanges() {
        // As BRVAH's BaseDataBindingHolder binds an item view: by the root's tag.
        View item = inflater.inflate(R.layout.item_set_song_sort, new FrameLayout(context), false);
        ItemSetSongSortBinding binding = DataBindingUtil.bind(item);
        ItemSetSongSortBindingImpl impl = (ItemSetSongSortBindingImpl) binding;

        // Variable 2 is the text shown in mboundView1 and variable 1 is the selected flag of
        // mboundView2; setVariable returns true for an id the layout declares.
        assertTrue(binding.setVariable(2, "按时间排序"));
        binding.setVariable(1, true);
        // Applies the pending values at once instead of waiting for the next frame.
        binding.executePendingBindings();
        assertEquals("按时间排序", impl.mboundView1.getText().toString());
        assertTrue(impl.mboundView2.isSelected());

        binding.setVariable(2, "按名称排序");
        binding.setVariable(1, false);
        // With no executePendingBindings call, the new values reach the views only when the main
        // looper runs its queued work, which idle drives.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("按名称排序", impl.mboundView1.getText().toString());
        assertFalse(impl.mboundView2.isSelected());
        // Id 4 is not a variable of this layout, so setVariable returns false.
        assertFalse(binding.setVariable(4, "x"));
    }

    @Test
    public void vipPlanShowsItsLimitedTimeLabel() {
        ItemVipBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_vip, null, false);

        binding.setItem(new PayBean("1", "月卡", "9.9", "19.9", "限时特惠"));
        binding.executePendingBindings();
        // The PayBean's last constructor argument is the text that ends up in tvLimitTime.
        assertEquals("限时特惠", binding.tvLimitTime.getText().toString());

        // A null item must clear the label to empty text, not keep the old text or throw.
        binding.setItem(null);
        binding.executePendingBindings();
        assertEquals("", binding.tvLimitTime.getText().toString());
    }

    @Test
    public void mapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View tagless = new FrameLayout(context);
        View wrongTag = new FrameLayout(context);
        wrongTag.setTag("layout/item_vip_0");

        // A view with no tag fails with this exact message.
        RuntimeException noTag = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, tagless, R.layout.item_privacy_set));
        assertEquals("view must have a tag", noTag.getMessage());
        // A tag that names a different layout fails with an IllegalArgumentException whose message
        // names the requested layout.
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, wrongTag, R.layout.item_privacy_set));
        assertTrue(wrong.getMessage().contains("item_privacy_set"));
        // A layout of com.common.frame is not the app mapper's: no binding and no error.
        assertNull(mapper.getDataBinder(null, tagless, R.layout.activity_base));
        // getLayoutId accepts only the tag string the layout generates; an unknown suffix gives 0.
        assertEquals(R.layout.item_vip, mapper.getLayoutId("layout/item_vip_0"));
        assertEquals(0, mapper.getLayoutId("layout/item_vip_1"));
        // BR id 5 has the name "viewModel" and id 6 has no name, so it gives null.
        assertEquals("viewModel", mapper.convertBrIdToString(5));
        assertNull(mapper.convertBrIdToString(6));
    }
}
