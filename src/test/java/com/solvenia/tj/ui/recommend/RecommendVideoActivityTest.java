/*
 * Drives the recommended-video screen under Robolectric against a TjServer built from the data
 * folder and a temporary store, with the shadow media player told about each of the twelve video
 * urls. Each test sets cache flags through CacheStoreKt, opens the activity and idles the main
 * looper until the adapter's data reaches the expected count. Swipes, idles and page lookups then
 * check which page the pager shows and whether its player is the one GSYVideoManager is playing.
 */
package com.solvenia.tj.ui.recommend;

import static com.solvenia.tj.TestSupport.idleMainUntil;
import static com.solvenia.tj.TestSupport.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.common.frame.cache.DataStoreConfig;
import com.hjq.toast.Toaster;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solvenia.tj.ad.AdManager;
import com.solvenia.tj.bean.RecommendVideoBean;
import com.solvenia.tj.constant.CacheStoreKt;
import com.solvenia.tj.databinding.ItemPlayVideoBinding;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.TjServer;

/** The recommended-video screen against the server stand-in (12 videos, 5 a page). */
@RunWith(RobolectricTestRunner.class)
public class RecommendVideoActivityTest {
    /**
     * Duration in milliseconds given to every registered video; the end-of-video idles wait this
     * long plus a margin.
     */
    private static final int VIDEO_MS = 3000;
    /**
     * Compared with the player's getCurrentState() in assertPlaying.
     */
    private static final int PLAYING = 2;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TjServer server;
    private RecommendVideoActivity activity;

    @Before
    public void setUp() throws IOException {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        Toaster.init(RuntimeEnvironment.getApplication());
        // The server reads its videos from the data folder and writes into a fresh temporary store
        // for each test; its url is read back through server.url() rather than fixed.
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("store").toPath());
        pointAt(server.url());
        for (int i = 1; i <= 12; i++) {
            // Each of the twelve media urls gets a 3000 ms duration and a 10 ms preparation delay;
            // Robolectric's ShadowMediaPlayer needs such media info for a data source before it
            // can play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "media/v" + i + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(VIDEO_MS, 10));
        }
    }

    @After
    public void tearDown() {
        // GSYVideoManager is a singleton shared across tests, so its players are released here and
        // no listener from one test is seen by the next.
        GSYVideoManager.releaseAllVideos();
        server.stop();
    }

    @Test
    public void firstPagePlays_andMorePagesLoadAtTheEnd_untilTheServerHasNoMore() throws Exception {
        // With individuation closed the list holds only videos and no ad page, so each index is
        // the video number minus one.
        CacheStoreKt.setCloseIndividuation(true);
        open();
        idleMainUntil(() -> items().size() == 5);
        // The first open shows the hint toast and clears the first-open flag.
        assertTrue(ShadowToast.showedToast("若喜欢当前视频可以添加右下方“+“加号添加到歌单"));
        assertFalse(CacheStoreKt.isFirstOpenRecommendVideo());
        // The cursor is the count of videos loaded so far: 5 after the first page, 10 after the
        // second.
        assertEquals("5", activity.getViewModel().getCursor());
        // 100 ms covers the 10 ms preparation delay, so the first video has started.
        idle(100);
        assertPlaying(0);

        // Reaching index 4, the last video of the first page, loads the second page.
        swipeTo(4);
        idleMainUntil(() -> items().size() == 10);
        assertEquals("v6", items().get(5).getId());
        assertEquals("10", activity.getViewModel().getCursor());

        swipeTo(9);
        // Only two videos are left, so the third page brings the count to 12, not 15.
        idleMainUntil(() -> items().size() == 12);
        pager().setCurrentItem(12, false); // the load-more page, while it loads
        idle(100);
        idleMainUntil(() -> "没有更多视频了".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing left the load-more module ends and no item is added.
        assertEquals(LoadMoreStatus.End, activity.adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(12, items().size());
        idle(100);
        // The pager has moved back from the load-more page to the last video, which plays.
        assertEquals(11, pager().getCurrentItem());
        assertPlaying(11);
    }

    @Test
    public void adPageAtIndexThree_onlyWhileAdsAreAllowed() throws Exception {
        AdManager.init(RuntimeEnvironment.getApplication());
        open();
        // Five videos plus one ad page make six items; the ad sits at index 3 and pushes v4 to
        // index 4.
        idleMainUntil(() -> items().size() == 6);
        assertTrue(items().get(3).isAd());
        assertEquals("v4", items().get(4).getId());
        swipeTo(3);
        ItemPlayVideoBinding page = page(3);
        assertNotNull(items().get(3).getAd());
        // The ad page shows the ad's own view as the first child of flAd and hides the video
        // player and the download view.
        assertSame(items().get(3).getAd().getAdView(), page.flAd.getChildAt(0));
        assertEquals(View.GONE, page.videoPlayer.getVisibility());
        assertEquals(View.GONE, page.downloadView.getVisibility());

        // Opening again with individuation closed gives a list with no ad page.
        CacheStoreKt.setCloseIndividuation(true);
        open();
        idleMainUntil(() -> items().size() == 5);
        for (RecommendVideoBean item : items()) assertFalse(item.isAd());
    }

    @Test
    public void atAVideosEnd_playModeOneReplays_otherModesGoToTheNext() throws Exception {
        CacheStoreKt.setCloseIndividuation(true);
        CacheStoreKt.setRecommendVideoPlayMode(1);
        open();
        idleMainUntil(() -> items().size() == 5);
        idle(100);
        assertPlaying(0);
        idle(VIDEO_MS + 100); // played to its end
        // In mode 1 the end of the video leaves the pager on page 0 and the same video plays
        // again.
        assertEquals(0, pager().getCurrentItem());
        assertPlaying(0);

        // The mode changes while the screen stays open, so the next step passes only if the mode
        // is read when a video ends.
        CacheStoreKt.setRecommendVideoPlayMode(0);
        idle(VIDEO_MS + 1000); // the replay's end, then the swipe
        // In mode 0 the end of the replay moves the pager to page 1, whose video plays.
        assertEquals(1, pager().getCurrentItem());
        assertPlaying(1);
    }

    @Test
    public void serverStopped_showsTheFailure_andLoadsNoMore() throws Exception {
        // The server is stopped before open, so the first page request fails.
        server.stop();
        open();
        // A failed first load ends the load-more module rather than leaving it loading, and shows
        // the connection error as a toast.
        idleMainUntil(() -> activity.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertTrue(items().isEmpty());
    }

    private void open() {
        // setup() takes a new activity through create, start, resume and visible; each call
        // replaces the field, so the helpers read the newest screen.
        activity = Robolectric.buildActivity(RecommendVideoActivity.class).setup().get();
    }

    private List<RecommendVideoBean> items() {
        return activity.adapter.getData();
    }

    private ViewPager2 pager() {
        return activity.getBinding().viewPager;
    }

    /** Swipes page by page, as a user does, to position. */
    private void swipeTo(int position) {
        // Each step moves one page with a smooth scroll and idles 1000 ms for it to settle, so
        // every page in between is selected in turn; swipeTo(4) from page 0 makes four steps, and
        // nothing happens if the pager is already at or past position.
        while (pager().getCurrentItem() < position) {
            pager().setCurrentItem(pager().getCurrentItem() + 1, true);
            idle(1000);
        }
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ItemPlayVideoBinding page(int position) {
        // ViewPager2 holds its pages in an internal RecyclerView, its first child.
        RecyclerView list = (RecyclerView) pager().getChildAt(0);
        // findViewHolderForAdapterPosition gives null for a page that is not laid out, so position
        // must be laid out when this is called.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void assertPlaying(int position) {
        // The page's player must be the one GSYVideoManager reports as its listener and must be in
        // the playing state.
        assertSame(page(position).videoPlayer, GSYVideoManager.instance().listener());
        assertEquals(PLAYING, page(position).videoPlayer.getCurrentState());
    }
}
