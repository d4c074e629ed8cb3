/*
 * Walks the search tips dialog's ads path: the stored app info is switched to type "ads", the
 * tips' btnVip opens a RewardTipsDialog, and its confirm button shows a reward video read back
 * through TTRewardVideoAd.getShowing(). The listener set on the tips counts in opened how often it
 * is called. The test checks that letting the play time run out leaves that count unchanged, and
 * that granting the reward first raises it by one.
 */
package com.solvenia.tj.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.common.frame.cache.DataStoreConfig;
import com.common.frame.lifecycle.ActivityManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvenia.tj.ad.AdManager;
import com.solvenia.tj.bean.AppInfo;
import com.solvenia.tj.constant.CacheStoreKt;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search tips dialog's "ads" path: RewardTipsDialog, then a reward video from the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTipsDialogTest {
    private FragmentActivity activity;
    private int opened;

    @Before
    public void setUp() throws ReflectiveOperationException {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        AdManager.init(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        // The stored AppInfo becomes a JSON tree, only its dataDictionary's type is replaced by
        // "ads", and it is written back, so every other field keeps its stored value; this needs a
        // stored AppInfo with a dataDictionary object, or the calls on the tree fail.
        JsonObject info = gson.toJsonTree(CacheStoreKt.getAppInfo()).getAsJsonObject();
        info.getAsJsonObject("dataDictionary").addProperty("type", "ads");
        CacheStoreKt.setAppInfo(gson.fromJson(info, AppInfo.class));
        // Registered before the activity is built so that ActivityManager sees it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityManager.INSTANCE);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the tips, takes the ads path and starts the reward video. */
    private TTRewardVideoAd watchAd() {
        SearchTipsDialog tips = new SearchTipsDialog("没有找到", "歌");
        tips.setListener(() -> {
            opened++;
            // The listener's method returns a value; null is returned because only the count
            // matters.
            return null;
        });
        tips.show(activity);
        // Idling runs what show posted, so the binding exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        tips.binding.btnVip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reward dialog is found by its fragment tag; null here means the click did not open
        // it.
        RewardTipsDialog reward = (RewardTipsDialog) activity.getSupportFragmentManager().findFragmentByTag("RewardTipsDialog");
        assertNotNull(reward);
        reward.binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad being shown, or null when none was started.
        return TTRewardVideoAd.getShowing();
    }

    @Test
    public void adsPathOpensOnlyWithAGrantedReward() {
        assertNotNull(watchAd());
        // The play time passes without grantReward, so the listener is not called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
        assertEquals(0, opened);

        // A second run grants the reward before the play time passes, and the listener is called
        // once.
        watchAd().grantReward();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
        assertEquals(1, opened);
    }
}
