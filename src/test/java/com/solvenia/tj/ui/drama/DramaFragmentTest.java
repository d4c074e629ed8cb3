/*
 * Robolectric tests for the drama tab. setUp initializes the data store and the ad manager,
 * attaches a DramaFragment to a bare FragmentActivity and drains the main looper. That lets the
 * tab place its child widget in R.id.fragment, which is then kept in widget. The tests read the
 * widget's view tree through texts and unlockButton, which both flatten it with collect. The
 * unlock test uses TTRewardVideoAd's getShowing and PLAY_MILLIS to reach the ad on screen and to
 * advance the looper past its end.
 */
package com.solvenia.tj.ui.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXDrawFragment;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.common.frame.cache.DataStoreConfig;
import com.solvenia.tj.R;
import com.solvenia.tj.ad.AdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drama tab on the drama SDK's stand-in, started as the app starts it (AdManager.init). */
@RunWith(RobolectricTestRunner.class)
public class DramaFragmentTest {
    private Fragment widget;

    @Before
    public void setUp() throws ReflectiveOperationException {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        // Runs before the tab is added; the first test expects the widget to be embedded once this
        // start has happened.
        AdManager.init(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaFragment tab = new DramaFragment();
        // commitNow attaches the tab synchronously, and the idle below runs posted main-thread
        // work so the child fragment exists before findFragmentById.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if no child sits in R.id.fragment, which fails the first test's instanceof
        // check.
        widget = tab.getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void embedsTheDramaWidgetOnceTheSdkStarted() {
        assertTrue(widget instanceof DJXDrawFragment);
        assertTrue(texts(widget.getView()).contains("短剧一"));
    }

    @Test
    public void lockedEpisodeOpensOnlyWithAGrantedReward() {
        // Exact label while locked; after unlocking, the list must contain the label without its
        // final parenthesised part.
        String locked = "第1集 / 共20集（未解锁）";
        assertTrue(texts(widget.getView()).contains(locked));

        unlockButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(TTRewardVideoAd.getShowing());
        // Playing the whole ad with no reward granted must leave the episode locked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
        assertTrue(texts(widget.getView()).contains(locked));

        unlockButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Second round: the reward is granted on the showing ad before its play time runs out, so
        // the label changes to the unlocked form.
        TTRewardVideoAd.getShowing().grantReward();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
        assertTrue(texts(widget.getView()).contains("第1集 / 共20集"));
    }

    /**
     * Walks the current view tree on each call and throws if no Button's text equals the unlock
     * text exactly.
     */
    private Button unlockButton() {
        List<View> found = new ArrayList<>();
        collect(widget.getView(), found);
        for (View v : found) {
            if (v instanceof Button && "解锁本集".contentEquals(((Button) v).getText())) return (Button) v;
        }
        throw new AssertionError("no unlock button");
    }

    /**
     * Collects the text of every TextView in depth-first order, Buttons included since Button
     * extends TextView.
     */
    private static List<String> texts(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        List<String> texts = new ArrayList<>();
        for (View v : found) {
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /**
     * Pre-order walk: the view first, then each child of a ViewGroup recursively.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
