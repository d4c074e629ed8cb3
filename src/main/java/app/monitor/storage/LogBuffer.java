/*
 * Collects JSON log records for one app id in memory and writes them in batches to the shared
 * MonitorLogDatabase. add queues a record and forces a flush once 200 are waiting. onTimeEvent,
 * called by the timer, flushes when at least five records are pending or more than 120 seconds
 * have passed since the last flush. A flush swaps the list out under its lock and inserts the
 * copy, so callers of add never wait on the database.
 */
package app.monitor.storage;

import android.content.Context;

import java.util.LinkedList;

import records.LogRecord;

import timer.TimeListener;

import org.json.JSONObject;

public final class LogBuffer implements TimeListener {
    public final String appId;
    public final MonitorLogDatabase store;
    public final LinkedList<LogRecord> records = new LinkedList<>();
    public long lastFlushTime = 0L;
    public boolean disabled = false;

    /**
     * Creates the process-wide MonitorLogDatabase lazily with double-checked locking on
     * DatabaseHelper.class; every LogBuffer then shares that instance.
     */
    public LogBuffer(Context context, String appId) {
        if (MonitorLogDatabase.INSTANCE == null) {
            synchronized (DatabaseHelper.class) {
                if (MonitorLogDatabase.INSTANCE == null) {
                    MonitorLogDatabase.INSTANCE = new MonitorLogDatabase(context);
                }
            }
        }
        this.store = MonitorLogDatabase.INSTANCE;
        this.appId = appId;
    }

    public final void add(String type, String type2, JSONObject payload) {
        if (this.disabled || payload == null) {
            return;
        }

        LogRecord record = new LogRecord(
                this.appId, type, type2, payload.toString(),
                System.currentTimeMillis());

        // The cap is checked before adding, so the forced flush writes the 200 records already
        // queued and this record starts the next batch.
        if (this.records.size() >= 200) {
            this.flushIfNeeded(System.currentTimeMillis(), true);
        }

        synchronized (this.records) {
            this.records.add(record);
        }
    }

    // Writes buffered records when forced, when at least 5 are pending, or after 2 minutes.
    public final boolean flushIfNeeded(long now, boolean force) {
        int count = this.records.size();
        if (count <= 0) {
            return false;
        }
        if (!force) {
            if (count < 5) {
                // Example: with 3 records, last flush at 0 and now at 120000, the gap is not above
                // 120000, so nothing is written; at 120001 the batch goes out. Because
                // lastFlushTime starts at 0, the first timer call with any record pending usually
                // flushes.
                if (now - this.lastFlushTime <= 120000) {
                    return false;
                }
            }
        }
        // Updated before the write, so a failed insert still restarts the 120-second window.
        this.lastFlushTime = now;

        LinkedList snapshot;
        synchronized (this.records) {
            snapshot = new LinkedList(this.records);
            this.records.clear();
        }

        if (snapshot.size() == 0) {
            return true;
        }
        try {
            // Insert failures are swallowed and the snapshot is not re-queued; the method still
            // returns true.
            this.store.insertRecords(this.appId, snapshot);
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public final void onTimeEvent(long now) {
        if (this.disabled) {
            return;
        }
        this.flushIfNeeded(now, false);
    }
}
