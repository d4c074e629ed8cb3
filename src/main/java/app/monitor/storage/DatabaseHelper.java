/*
 * Keeps one helper per process, created on the first call and reused by every later call, so all
 * callers share one database at version 1.
 */
package app.monitor.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the monitor database that holds the monitor_log table written by MonitorLogDatabase.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "monitor_log.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // It is built from the application context, so the shared instance does not hold on to
            // the caller's context.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run again on a database that already holds the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS monitor_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "aid TEXT, type TEXT, type2 TEXT, time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
