/*
 * Wraps the writable SQLite database from DatabaseHelper for the monitor_log table: batch inserts
 * of LogRecord rows, row counts and size upkeep. LogBuffer fills the static INSTANCE.
 * insertRecords, the count queries, deleteOldest and maintain are synchronized on the instance, so
 * they don't interleave. Each insert batch first calls maintain, which once per process trims the
 * 500 lowest-id rows when the table holds 5000 or more and deletes a leftover database file.
 * Committed batches also raise an in-memory tally for each aid.
 */
package app.monitor.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import records.LogRecord;

public final class MonitorLogDatabase {
    public static final String[] COLUMNS = {"_id", "data"};
    public static MonitorLogDatabase INSTANCE = null;
    /**
     * Static, so the one-time steps in maintain run once per process even if more than one
     * instance is built.
     */
    public static boolean legacyFileDeleted;
    public static boolean trimChecked;

    public final SQLiteDatabase database;
    public final String insertSql;
    /**
     * Insert tally per aid, changed only after a committed batch; it starts empty in each process
     * and is not loaded from the table.
     */
    public final HashMap countsByAid = new HashMap<>(2);
    public int cachedCount = 0;
    public final Context context;

    public MonitorLogDatabase(Context context) {
        this.insertSql = "INSERT INTO monitor_log(aid,type,type2,time,data) VALUES ( ?, ?, ?, ?, ?)";
        this.context = context;
        this.database = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Accepts null and swallows close errors, so it can sit in finally blocks.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Removes the 500 rows with the smallest _id values; for example, 5200 rows become 4700.
     * Errors are printed and ignored.
     */
    public final synchronized void deleteOldest() {
        if (this.database != null) {
            try {
                this.database.execSQL(" DELETE FROM monitor_log WHERE _id IN (SELECT _id FROM monitor_log ORDER BY _id ASC LIMIT 500)");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Adds delta to the tally for aid and clamps it at 0; a new aid with a positive delta starts
     * at delta. Example: a tally of 3 with delta -5 becomes max(0, -2) = 0.
     */
    public final void addCount(String aid, int delta) {
        HashMap hashMap;
        String key;
        Integer value;
        if (!this.countsByAid.containsKey(aid) && delta > 0) {
            this.countsByAid.put(aid, delta);
        } else {
            hashMap = this.countsByAid;
            key = aid;
            value = Math.max(0, ((Integer) hashMap.get(aid)).intValue() + delta);
            hashMap.put(key, value);
        }
    }

    /**
     * Inserts all records in one transaction through a single compiled statement, storing null
     * type, type2 and data as empty strings. Rows use each record's own appId, while the tally
     * uses the aid argument and grows only after the transaction is marked successful.
     */
    public final synchronized void insertRecords(String aid, LinkedList records) {
        if (this.database == null || records.size() == 0) {
            return;
        }
        // Runs before beginTransaction, so trimming and the legacy file removal are not part of
        // the insert transaction.
        maintain();
        this.database.beginTransaction();
        SQLiteStatement statement = null;
        try {
            statement = this.database.compileStatement(this.insertSql);
            Iterator<LogRecord> iterator = records.iterator();
            while (iterator.hasNext()) {
                LogRecord next = iterator.next();
                statement.bindString(1, String.valueOf(next.appId));
                String str = next.type;
                if (str == null) {
                    str = "";
                }
                statement.bindString(2, str);
                String str2 = next.type2;
                if (str2 == null) {
                    str2 = "";
                }
                statement.bindString(3, str2);
                statement.bindLong(4, next.time);
                String str3 = next.data;
                if (str3 == null) {
                    str3 = "";
                }
                statement.bindString(5, str3);
                statement.executeInsert();
            }
            // Without this mark, endTransaction rolls back, so an exception partway through the
            // loop discards every row of the batch and skips addCount.
            this.database.setTransactionSuccessful();
            addCount(aid, records.size());
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (statement != null) {
                statement.close();
            }
            this.database.endTransaction();
        }
    }

    /**
     * Returns the number of rows for aid, or -1 when the database is missing or closed, the query
     * throws, or the cursor yields no row.
     */
    public final synchronized int countForAid(String aid) {
        int count = -1;
        if (this.database == null || !this.database.isOpen()) {
            return -1;
        }
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(
                    "SELECT count(*) FROM monitor_log WHERE aid = ?",
                    new String[]{aid});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception exception) {
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * Same as countForAid but over the whole table, with the same -1 cases.
     */
    public final synchronized int countAll() {
        int count = -1;
        if (this.database == null || !this.database.isOpen()) {
            return -1;
        }
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery("SELECT count(*) FROM monitor_log", null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception exception) {
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    // Runs once per process: trims the table when it grows too large and removes the old database file.
    public final synchronized void maintain() {
        if (!trimChecked) {
            trimChecked = true;
            // countAll returns -1 on failure, which is below 5000; because trimChecked is already
            // set, a failed count means no trim for the rest of the process.
            long count = countAll();
            // Example: 5200 rows trigger one deleteOldest and leave 4700, while 12000 rows drop
            // only to 11500, since this check runs once.
            if (count >= 5000L) {
                deleteOldest();
            }
        }
        if (!legacyFileDeleted) {
            legacyFileDeleted = true;
            try {
                // getDatabasePath resolves the name inside the app's database directory; a missing
                // file is simply left alone.
                File legacyFile = this.context.getDatabasePath("psdkmon.db");
                if (legacyFile.exists()) {
                    legacyFile.delete();
                }
            } catch (Exception exception) {
            }
        }
    }
}
