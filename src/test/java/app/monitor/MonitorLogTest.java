/*
 * Two checks of the monitor's log path. LogBuffer keeps rows for one app id in memory and
 * flushIfNeeded writes them to MonitorLogDatabase once five are waiting or two minutes have passed
 * since the last flush; MonitorEventQueue must hand its stored service events to the given
 * SDKMonitor on every flushAll, not just the first.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import app.monitor.core.MonitorEventQueue;
import app.monitor.core.ServiceEvent;
import app.monitor.storage.LogBuffer;
import app.monitor.storage.MonitorLogDatabase;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonitorLogTest {

    @Test
    public void bufferFlushesToDatabaseAtFiveRecordsOrAfterTwoMinutes() throws Exception {
        // Drops the database singleton so this test does not start with one an earlier test left.
        MonitorLogDatabase.INSTANCE = null;
        Context context = RuntimeEnvironment.getApplication();
        LogBuffer buffer = new LogBuffer(context, "42");
        long now = 1_000_000L;
        // Fixing the last flush time makes both limits depend only on the times passed below.
        buffer.lastFlushTime = now;
        for (int i = 0; i < 3; i++) {
            buffer.add("perf", "fps", new JSONObject().put("i", i));
        }
        // Three rows and 60 000 ms: neither five rows nor 120 000 ms is reached, so nothing is
        // written.
        assertFalse(buffer.flushIfNeeded(now + 60_000L, false));
        assertEquals(0, buffer.store.countForAid("42"));

        assertTrue(buffer.flushIfNeeded(now + 121_000L, false));
        assertEquals(3, buffer.store.countForAid("42"));

        for (int i = 0; i < 5; i++) {
            buffer.add("perf", "fps", new JSONObject().put("i", i));
        }
        // Only 1 000 ms after the last flush, so five waiting rows alone trigger it; 3 + 5 = 8
        // rows now stored.
        assertTrue(buffer.flushIfNeeded(now + 122_000L, false));
        assertEquals(8, buffer.store.countForAid("42"));
        assertEquals(0, buffer.records.size());
    }

    @Test
    public void queueReplaysEventsOnEveryFlush() throws Exception {
        MonitorEventQueue queue = new MonitorEventQueue();
        for (int round = 0; round < 2; round++) {
            CountDownLatch seen = new CountDownLatch(1);
            SDKMonitor monitor = new SDKMonitor() {
                @Override
                public void monitorService(String name, int status, JSONObject metrics, JSONObject dimensions,
                                           JSONObject extras, JSONObject attachments, long timestamp) {
                    seen.countDown();
                }
            };
            queue.addServiceEvent(new ServiceEvent("svc" + round, 1, null, null, null, null, round));
            // Wait until the previous replay has ended before asking for the next one.
            for (int i = 0; i < 100 && queue.flushScheduled; i++) {
                Thread.sleep(10);
            }
            queue.flushAll(monitor);
            // Round 1 fails here if the queue replays only on its first flush.
            assertTrue("round " + round, seen.await(5, TimeUnit.SECONDS));
        }
    }
}
