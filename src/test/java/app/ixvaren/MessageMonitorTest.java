/*
 * Wires MessageMonitor by hand and feeds a LooperPrinter the begin and end lines that Looper
 * logging prints around each message. A message lasting past thresholdMs must leave a record with
 * its duration; a faster one is only counted. The ring buffer keeps its newest 100 records, and
 * formatMessage trims handler details.
 */
package app.ixvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageMonitorTest {

    private MessageMonitor monitor;

    /** Wires the monitor the way IxvaRen does: ring buffer, listener, dispatcher registration. */
    @Before
    public void setUp() {
        monitor = new MessageMonitor();
        // 20 ms, well under the 60 ms that the slow test sleeps between the two lines.
        monitor.thresholdMs = 20;
        monitor.messageQueue = new MessageMonitor.MessageRingBuffer();
        monitor.listener = new MainLooperListener(monitor);
        MessageDispatcher.listeners.add(monitor.listener);
    }

    @After
    public void tearDown() {
        // The listener list is static, so without clearing, a later test's printer would also
        // drive this monitor.
        MessageDispatcher.listeners.clear();
    }

    @Test
    public void slowMessageIsRecordedWithItsDuration() throws Exception {
        LooperPrinter printer = new LooperPrinter();
        String line = ">>>>> Dispatching to Handler (a.B) {1} c.D@9: 0";
        printer.println(line);
        Thread.sleep(60);
        printer.println("<<<<< Finished to Handler (a.B) {1} c.D@9");

        ArrayList<MessageMonitor.MessageRecord> records = monitor.messageQueue.snapshot();
        MessageMonitor.MessageRecord last = records.get(records.size() - 1);
        assertEquals(8, last.type);
        assertEquals(line, last.message);
        // Checked against 50 rather than 60 to allow for sleep and clock granularity.
        assertTrue(last.duration >= 50);
        assertTrue(last.toJson().getLong("duration") >= 50);
        assertEquals("no message running", monitor.lastMessage);
    }

    @Test
    public void fastMessageLeavesNoRecord() {
        monitor.thresholdMs = 10_000;
        LooperPrinter printer = new LooperPrinter();
        printer.println(">>>>> Dispatching to Handler (a.B) {1} c.D@9: 0");
        printer.println("<<<<< Finished to Handler (a.B) {1} c.D@9");
        assertEquals(0, monitor.messageQueue.snapshot().size());
        // The message is counted even though it stays under the threshold and leaves no record.
        assertEquals(1, monitor.messageCount);
    }

    @Test
    public void fullRingBufferKeepsNewestRecordsOldestFirst() {
        for (int i = 0; i < 105; i++) {
            monitor.recordMessage(9, "m" + i, false, i);
        }
        ArrayList<MessageMonitor.MessageRecord> records = monitor.messageQueue.snapshot();
        assertEquals(100, records.size());
        // 105 records into 100 slots: m0 to m4 are overwritten, so the oldest kept is m5.
        assertEquals("m5", records.get(0).message);
        assertEquals("m104", records.get(99).message);
    }

    @Test
    public void formatMessageStripsHandlerDetails() {
        assertEquals("a.B  c.D 0", MessageMonitor.formatMessage("(a.B) {1} c.D@9: 0"));
        assertEquals("unknown message", MessageMonitor.formatMessage(""));
    }
}
