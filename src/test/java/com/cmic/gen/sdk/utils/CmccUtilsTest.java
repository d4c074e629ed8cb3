/*
 * Covers two helpers: SpHelper's preference storage and TaskExecutor's handling of a task that
 * throws. SpHelper.init comes before putAll and the getters, and an editor from getEditor holds
 * its writes until commit2. The failing task runs off the test thread, so the test waits on a
 * latch and then polls the session's report.
 */
package com.cmic.gen.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cmic.gen.sdk.SessionData;
import com.cmic.gen.sdk.auth.AuthManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CmccUtilsTest {

    /** putAll stores strings, ints, longs and booleans in "ssoconfigs"; other types are skipped. */
    @Test
    public void preferencesAreWrittenAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        SpHelper.init(context);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "138****0000");
        params.put("retries", 3);
        params.put("expires", 99L);
        // A Double, checked below to be missing from the "ssoconfigs" file after putAll.
        params.put("ratio", 0.5d);
        SpHelper.putAll(params);

        assertEquals("138****0000", SpHelper.getString2("phone", null));
        assertEquals(3, SpHelper.getInt2("retries", -1));
        assertEquals(99L, SpHelper.getLong2("expires", -1L));
        assertFalse(context.getSharedPreferences("ssoconfigs", 0).contains("ratio"));

        SpHelper.EContext editor = SpHelper.getEditor("other");
        editor.putString3("k", "v");
        // Before commit2 the write is only held by the editor, so reading the "other" file still
        // gives the default null.
        assertNull(SpHelper.getStringFromFile("other", "k", null));
        editor.commit2();
        assertEquals("v", SpHelper.getStringFromFile("other", "k", null));
    }

    /** A task that throws records the failure in its session and answers "200025". */
    @Test
    public void failingTaskReportsToItsSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionData session = new SessionData();
        RuntimeException failure = new RuntimeException("no network");
        // Counted down inside doWork, which proves the task started before it threw.
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(new TaskExecutor.ExecutorTask(context, session) {
            @Override
            public void doWork() {
                done.countDown();
                throw failure;
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The error may be recorded after the latch opens, so the test polls up to 100 times at 20
        // ms, about two seconds in all.
        for (int i = 0; i < 100 && session.getReport().errors.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertSame(failure, session.getReport().errors.get(0));
        // The failure code is read from the AuthManager instance for this context.
        assertEquals("200025", AuthManager.getInstance(context).lastResultCode);
    }
}
