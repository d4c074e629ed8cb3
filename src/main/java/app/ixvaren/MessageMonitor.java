/*
 * Groups main-looper dispatches into timed segments and keeps the latest 100 as MessageRecord
 * objects in a ring buffer. MainLooperListener calls onMessageDispatch at each start and end. Once
 * more than thresholdMs has passed since startTime, onMessageDispatch calls recordMessage, which
 * fills a record with elapsed time, optional thread CPU time and the number of messages since the
 * previous record, then resets messageCount and startTime. formatMessage shortens looper log lines
 * for the JSON output.
 */
package app.ixvaren;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageMonitor {
    public MessageRingBuffer messageQueue;
    public volatile boolean started;
    public MainLooperListener listener;
    public volatile int sequence;

    public String lastMessage;
    public String currentMessage;
    public int messageCount;
    /**
     * Defaults to 200 in the constructor; IxvaRen sets it to 300.
     */
    public int thresholdMs;
    /**
     * Start of the segment not yet recorded; -1 until the first dispatch.
     */
    public long startTime;
    /**
     * Time of the previous start or end event; -1 until the first dispatch.
     */
    public long lastEndTime;
    public int threadId;
    public long threadCpuTime;


    public MessageMonitor() {
        messageCount = 0;
        sequence = 0;
        thresholdMs = 200;
        startTime = -1;
        lastEndTime = -1;
        threadId = -1;
        threadCpuTime = -1;
        started = false;
        new Runnable() {
            @Override
            public void run() {
                SystemClock.uptimeMillis();
                throw null;
            }
        };
    }

    /**
     * For example, ">>>>> Dispatching to Handler (h.H) {1f} cb@2a: 0" gives num " 0". Cutting out
     * the braces gives ">>>>> Dispatching to Handler (h.H)  cb@2a: 0", the '@' cut gives "...(h.H)
     * cb", and the parenthesis step gives "h.H  cb", so the result is "h.H  cb 0". Empty or null
     * input gives "unknown message".
     */
    public static String formatMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "unknown message";
        }
        String num = "";
        String prefix = msg;
        try {
            String[] arr = msg.split(":");
            // num is taken only when the line has exactly one colon.
            if (arr.length == 2) {
                num = arr[1];
            }
            if (msg.contains("{") && msg.contains("}")) {
                // prefix is updated before the next split. If '}' ends the string, split("\\}")[1]
                // throws and the catch returns the text before '{'.
                prefix = msg.split("\\{")[0];
                msg = prefix + msg.split("\\}")[1];
            }
            if (msg.contains("@")) {
                arr = msg.split("@");
                if (arr.length > 1) {
                    msg = arr[0];
                }
            }
            if (msg.contains("(") && msg.contains(")") && !msg.endsWith(" null")) {
                arr = msg.split("\\(");
                if (arr.length > 1) {
                    msg = arr[1];
                }
                msg = msg.replace(")", "");
            }
            // A leading space removes every space in msg, not only the first.
            if (msg.startsWith(" ")) {
                msg = msg.replace(" ", "");
            }
            return msg + num;
        } catch (Throwable e) {
            return prefix;
        }
    }

    public static void onMessageDispatch(MessageMonitor monitor, boolean start, long curTime) {
        // reserve 2 bytes for integer sequence overflow
        ++monitor.sequence;
        // Wraps the counter to 16 bits: 65535 + 1 becomes 0.
        monitor.sequence &= 65535;

        // 拿到当前messgae监控启动的时间
        if (monitor.startTime < 0L) {
            monitor.startTime = curTime;
        }

        // 第一次message的时候进行初始化
        if (monitor.lastEndTime < 0L) {
            monitor.lastEndTime = curTime;
        }

        // 初始化线程id和线程cpu时间
        if (monitor.threadId < 0) {
            // Captures the tid of the thread making the first call; buildMessageRecord later
            // queries CPU ticks for this id.
            monitor.threadId = android.os.Process.myTid();
            monitor.threadCpuTime = SystemClock.currentThreadTimeMillis();
        }

        // messageMonitor 监控到当前的message是大于阀值的时候
        if (curTime - monitor.startTime > (long) monitor.thresholdMs) {
            String msg;
            // 如果当前的message已经结束时间距离主线程上一个message结束事件已经超过阀值
            if (curTime - monitor.lastEndTime > (long) monitor.thresholdMs) {
                //messageCount 每次执行message的时候已经自增了
                if (start) {
                    // messageCount is 0 when nothing ran since the last record; a single type 1
                    // record with the idle text then covers the whole wait.
                    if (monitor.messageCount == 0) {
                        msg = "no message running";
                        monitor.recordMessage(1, msg, true, curTime);
                    } else {
                        // 记录一下dispatchEnd，当前messageIdle
                        msg = monitor.currentMessage;
                        monitor.recordMessage(9, msg, true, monitor.lastEndTime);
                        monitor.recordMessage(1, "no message running", false, curTime);
                    }
                } else {
                    if (monitor.messageCount != 0) {
                        msg = monitor.currentMessage;
                        monitor.recordMessage(9, msg, false, monitor.lastEndTime);
                    }
                    monitor.recordMessage(8, monitor.lastMessage, true, curTime);
                }
            } else {
                // 记录当前message info
                msg = monitor.lastMessage;
                monitor.recordMessage(9, msg, true, curTime);
            }
        }
        // Updated on every call, recorded or not, so the gap test always measures from the
        // previous event.
        monitor.lastEndTime = curTime;
    }

    /**
     * One buffered segment; toJson writes count under both "count" and "messageCount", and
     * "lastDuration" as end minus lastEndTime.
     */
    public static final class MessageRecord {
        public String message;
        public long lastEndTime;
        public int count;
        public long duration;
        public int type;
        public long start;
        public long cpuDuration;
        public long end;

        public final JSONObject toJson() {
            JSONObject ret = new JSONObject();
            try {
                ret.put("msg", formatMessage(message));
                ret.put("cpuDuration", cpuDuration);
                ret.put("duration", duration);
                ret.put("type", type);
                ret.put("count", count);
                ret.put("messageCount", count);
                ret.put("lastDuration", end - lastEndTime);
                ret.put("start", start);
                ret.put("end", end);
                // Android's JSONObject.put removes the key when the value is null, so these two
                // keys are absent from the output.
                ret.put("block_uuid", null);
                ret.put("sblock_uuid", null);
                ret.put("belong_frame", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    /**
     * Grows to 100 entries, then overwrites in place at writeIndex; the evicted record is held in
     * recycled for the next recordMessage to reuse.
     */
    public static final class MessageRingBuffer {
        public final ArrayList<MessageRecord> records;
        public final int capacity;
        public int writeIndex;
        public MessageRecord recycled;

        public MessageRingBuffer() {
            records = new ArrayList<>();
            capacity = 100;
        }

        public final ArrayList<MessageRecord> snapshot() {
            ArrayList<MessageRecord> result = new ArrayList<>();
            int index;
            // When full, writeIndex marks the oldest entry, so for example writeIndex 37 yields
            // indices 37..99 then 0..36. Right after the first fill, writeIndex is 100, and the
            // second loop alone gives 0..99.
            if (records.size() == capacity) {
                for (index = writeIndex; index < records.size(); ++index) {
                    result.add(records.get(index));
                }

                for (index = 0; index < writeIndex; ++index) {
                    result.add(records.get(index));
                }
            } else {
                for (index = 0; index < records.size(); ++index) {
                    result.add(records.get(index));
                }
            }
            return result;
        }
    }

    /**
     * @param type     record type
     * @param msg      message
     * @param withCpu  获取cpuTime
     * @param curTime  当前message结束的时间
     */
    public final void recordMessage(int type, String msg, boolean withCpu, long curTime) {
        // Reuses the one recycled record if present; otherwise allocates a new one.
        MessageRingBuffer buffer = this.messageQueue;
        MessageRecord record;
        if (buffer.recycled != null) {
            record = buffer.recycled;
            record.type = type;
            buffer.recycled = null;
        } else {
            record = new MessageRecord();
            record.type = type;
        }

        // Duration runs from the current startTime, which the previous record set to its own end.
        record.duration = curTime - startTime;
        // Without CPU, cpuDuration is -1 and threadCpuTime stays put, so the next CPU-measured
        // record also covers this span. currentThreadTimeMillis reads the calling thread's CPU
        // time.
        if (withCpu) {
            // 记录curMessage的cpuTime
            long cpuTime = SystemClock.currentThreadTimeMillis();
            record.cpuDuration = cpuTime - threadCpuTime;
            threadCpuTime = cpuTime;
        } else {
            record.cpuDuration = -1L;
        }

        record.count = messageCount;
        record.message = msg;
        record.start = startTime;
        record.end = curTime;
        record.lastEndTime = lastEndTime;
        // 使用RingBuffer存储record
        if (buffer.records.size() < buffer.capacity) {
            buffer.records.add(record);
            buffer.writeIndex = buffer.records.size();
        } else {
            // Wraps writeIndex lazily, for example from 100 to 0, before overwriting.
            buffer.writeIndex %= buffer.capacity;
            MessageRecord oldRecord = buffer.records.set(buffer.writeIndex, record);
            // Clears the evicted record before keeping it as the spare.
            oldRecord.type = -1;
            oldRecord.count = -1;
            oldRecord.duration = -1L;
            oldRecord.message = null;
            buffer.recycled = oldRecord;
            buffer.writeIndex++;
        }
        // Resetting both fields starts the next segment at curTime with no messages counted.
        messageCount = 0;
        startTime = curTime;
    }
}
