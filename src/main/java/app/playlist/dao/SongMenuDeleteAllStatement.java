/*
 * Holds the reusable statement that clears every row of SongMenuBean; deleteAll acquires it for
 * each call and releases it afterwards.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SongMenuDeleteAllStatement extends SharedSQLiteStatement {
    public SongMenuDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM SongMenuBean";
    }
}
