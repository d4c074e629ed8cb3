/*
 * Builds StatsEvent records and submits them through the StatsRecorder singleton. recordStat
 * records a single event, and markStart and markEnd pair up through the shared pendingTimes table
 * to record elapsed milliseconds per integer key. recordError and recordException turn failures
 * into event types through ErrorMapper and ToolHelper, and they add network state when a provider
 * context exists. markStart and markEnd synchronize on the class.
 */
package push.stats;

import app.helper.ToolHelper;

import java.io.IOException;
import java.util.BitSet;
import java.util.Hashtable;

import logging.Logger2;

public final class SlimStats {
    public static long lastStatsTime;

    public static void recordStat(int paramOne, int paramTwo, int paramThree, String strEvent) {
        StatsRecorder recorder = StatsRecorder.Holder.INSTANCE;
        StatsEvent message = recorder.newEvent();
        byte oldZero = 0;
        message.channel = oldZero;
        BitSet set = message.issetBits;
        // Bit 0 is set together with channel and bit 2 together with value, so issetBits shows
        // which fields were assigned.
        set.set(0, true);
        message.setType(paramOne);
        message.value = paramTwo;
        set.set(2, true);
        message.tag = strEvent;
        message.setSubValue(paramThree);
        recorder.submit(message);
    }

    public static synchronized void markStart(int parameter) {
        // Keys of 16777215 or more are only logged and never stored, so a later markEnd for them
        // reports a missing key. A repeated start overwrites the earlier time.
        if (parameter < 16777215) {
            StatsHolder.pendingTimes.put((parameter | 0), System.currentTimeMillis());
        } else {
            Logger2.warn("stats key should less than 16777215");
        }
    }

    public static synchronized void markEnd(int paramId, int paramFlags, String event) {
        long currentTimeMillis = System.currentTimeMillis();
        int key = (paramId | 0);
        Hashtable<Integer, Long> table = StatsHolder.pendingTimes;
        if (table.containsKey(key)) {
            StatsRecorder recorder = StatsRecorder.Holder.INSTANCE;
            StatsEvent pushMessage = recorder.newEvent();
            pushMessage.setType(paramId);
            long time = table.get(key);
            // The elapsed time is cast to int, for example a start at 1000 and an end at 1250
            // gives a value of 250.
            int value = (int) (currentTimeMillis - time);
            pushMessage.value = value;
            pushMessage.issetBits.set(2, true);
            pushMessage.tag = event;
            // A flag below zero leaves the sub-value unset.
            if (paramFlags > -1) {
                pushMessage.setSubValue(paramFlags);
            }
            recorder.submit(pushMessage);
            // Removing the entry means a second markEnd for the same key only logs a warning.
            table.remove(paramId);
        } else {
            Logger2.warn("stats key not found");
        }
    }

    public static void recordError(String target, int type, IOException exception) {
        StatsRecorder recorder = StatsRecorder.Holder.INSTANCE;
        StatsEvent message = recorder.newEvent();
        if (StatsRecorder.getProvider() != null && StatsRecorder.getProvider().context != null) {
            // The sub-value is 1 when the network is connected and 0 when it is not, and it is set
            // only when the provider and its context exist.
            message.setSubValue(ClientInfo.isNetworkConnected(StatsRecorder.getProvider().context) ? 1 : 0);
        }

        // A positive type is recorded under event type 10000 with the type as its value, and
        // otherwise the exception decides the event type.
        if (type > 0) {
            message.setType(10000);
            message.tag = target;
            message.value = type;
            message.issetBits.set(2, true);
            recorder.submit(message);
        } else {
            try {
                ErrorMapper.ErrorInfo errorInfo = ErrorMapper.fromIoException(exception);
                message.setType(ToolHelper.fromErrorCode(errorInfo.code));
                message.annotation = errorInfo.message;
                message.tag = target;
                recorder.submit(message);
            } catch (NullPointerException npe) {
                // ignore
            }
        }
    }

    public static void recordException(String type, Exception exception) {
        try {
            // A NullPointerException anywhere in mapping or building the event drops the event
            // without submitting it.
            ErrorMapper.ErrorInfo errorInfo = ErrorMapper.fromException(exception);
            StatsRecorder recorder = StatsRecorder.Holder.INSTANCE;
            StatsEvent message = recorder.newEvent();
            message.setType(ToolHelper.fromErrorCode(errorInfo.code));
            message.annotation = errorInfo.message;
            message.tag = type;
            if (StatsRecorder.getProvider() != null && StatsRecorder.getProvider().context != null) {
                message.setSubValue(ClientInfo.isNetworkConnected(StatsRecorder.getProvider().context) ? 1 : 0);
            }
            recorder.submit(message);
        } catch(NullPointerException npe) {
            // ignore
        }
    }

    public static final class StatsHolder {
        /**
         * Maps each stats key to its start time in milliseconds, from markStart until markEnd.
         */
        public static final Hashtable<Integer, Long> pendingTimes = new Hashtable<>();
    }
}
