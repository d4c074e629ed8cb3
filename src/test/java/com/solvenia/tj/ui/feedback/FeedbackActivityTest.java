/*
 * Robolectric tests for the feedback screen against a local TjServer. setUp initializes storage
 * and Toaster, starts the server with seed data and a fresh store folder, points the app at it and
 * opens the activity. Each test goes through send, which types into the edit field, clicks the
 * right button and drains the main looper once. The test then checks the latest toast, whether the
 * screen is finishing and how many feedback records the server holds. tearDown stops the server.
 */
package com.solvenia.tj.ui.feedback;

import static com.solvenia.tj.TestSupport.idleMainUntil;
import static com.solvenia.tj.TestSupport.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.frame.cache.DataStoreConfig;
import com.hjq.toast.Toaster;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.TjServer;

/** The feedback screen: its "发送" button sends the text to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TjServer server;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws IOException {
        DataStoreConfig.init(RuntimeEnvironment.getApplication());
        Toaster.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the server take a free port, read back through url() for pointAt; records go
        // to a new temporary folder, so each test starts with none.
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("store").toPath());
        pointAt(server.url());
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Confirms that rightButton is the send button before any test clicks it.
        assertEquals("发送", activity.rightButton.getText().toString());
    }

    @After
    public void tearDown() {
        // In the stopped-server test the server was already stopped, so stop runs a second time
        // there.
        server.stop();
    }

    @Test
    public void messageSent_isStoredByTheServer_andTheScreenCloses() throws Exception {
        send("播放列表希望能按歌手排序");
        // The request finishes off the main thread, so the looper runs until the activity finishes
        // instead of being idled once.
        idleMainUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.count("feedback"));
    }

    @Test
    public void emptyMessage_isRefusedOnTheScreen() throws Exception {
        // The refusal happens without a request, so the toast is already there after send's single
        // idle.
        send("");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.count("feedback"));
    }

    @Test
    public void serverStopped_showsTheFailure_andTheScreenStays() throws Exception {
        server.stop();
        send("你好");
        // The failure arrives asynchronously as a toast whose text begins with the connection
        // error message.
        idleMainUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertFalse(activity.isFinishing());
    }

    private void send(String text) {
        activity.getBinding().editText.setText(text);
        activity.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
