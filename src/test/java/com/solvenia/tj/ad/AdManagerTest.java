package com.solvenia.tj.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.common.frame.cache.DataStoreConfig;
import com.solvenia.tj.constant.CacheStoreKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdManager on the ad SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        AdManager.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void bannerPlaceGetsTheAdView() {
        AdManager.INSTANCE.loadBannerAd(activity, "banner_code", container);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().contains("banner_code"));
    }

    @Test
    public void noBannerWhileAdsAreTurnedOff() {
        // The setting is switched back before the assertion, so a failed check does not leave ads
        // turned off for later tests.
        CacheStoreKt.setCloseIndividuation(true);
        AdManager.INSTANCE.loadBannerAd(activity, "banner_code", container);
        shadowOf(Looper.getMainLooper()).idle();
        CacheStoreKt.setCloseIndividuation(false);

        assertEquals(0, container.getChildCount());
    }

    @Test
    public void drawFeedAdRendersIntoItsContainerAndReachesTheListener() {
        List<TTFeedAd> loaded = new ArrayList<>();
        // No activity is passed; the draw feed ad still loads and renders into the container.
        AdManager.INSTANCE.loadDrawFeedAd(null, "feed_code", container, new AdListener() {
            @Override
            public void onLoadFeedAdSuccess(TTFeedAd ad) {
                loaded.add(ad);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        // The view of the ad handed to the listener is the container's first child.
        assertEquals(loaded.get(0).getAdView(), container.getChildAt(0));
    }
}
