/*
 * Maps SongBean objects to the 16-column SongBean table and back. Writes bind through bindSong,
 * whose slot order must match both the insert and the update column lists. Each suspending write
 * opens its own transaction inside CoroutinesRoom with the transaction flag set. Reads acquire a
 * RoomSQLiteQuery; querySongs or queryInt then run it, map the cursor, close it and release the
 * query. The adapters and the deleteAll statement are built once per DAO and reused on every call.
 */
package app.playlist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.db.dao.SongDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for SongBean rows. Reads run through CoroutinesRoom with a cancellation signal
 * (getAllPlayList blocks and must run off the main thread). Every write runs inside its own
 * transaction, so a batch is applied whole or not at all.
 */
public final class SongRoomDao implements SongDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SongBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<SongBean> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<SongBean> updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public SongRoomDao(@NonNull RoomDatabase database) {
        this.database = database;
        // With INSERT OR REPLACE, a song whose songId already exists overwrites that row. The
        // nullif placeholder is slot 11, the slot bindSong fills with songId.
        this.insertionAdapter = new EntityInsertionAdapter<SongBean>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound songId of 0 into NULL, so a new song gets the next id.
                return "INSERT OR REPLACE INTO `SongBean` (`name`,`author`,`path`,`duration`,`coverUrl`,`timestamp`,`lyrics`,`lyricsOffset`,`isSearchedLyrics`,`isAgainSearchLyrics`,`songId`,`position`,`playPosition`,`isInPlayList`,`isTop`,`isSelect`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SongBean entity) {
                bindSong(statement, entity);
            }
        };
        // Deletes are keyed on songId only, and every other field of the passed song is ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SongBean>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `SongBean` WHERE `songId` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SongBean entity) {
                statement.bindLong(1, entity.getSongId());
            }
        };
        // The 16 SET columns follow the same order as the insert list, so bindSong can fill both.
        // With OR ABORT, a constraint conflict throws and rolls back the whole update batch.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SongBean>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `SongBean` SET `name` = ?,`author` = ?,`path` = ?,`duration` = ?,`coverUrl` = ?,`timestamp` = ?,`lyrics` = ?,`lyricsOffset` = ?,`isSearchedLyrics` = ?,`isAgainSearchLyrics` = ?,`songId` = ?,`position` = ?,`playPosition` = ?,`isInPlayList` = ?,`isTop` = ?,`isSelect` = ? WHERE `songId` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SongBean entity) {
                bindSong(statement, entity);
                // Slot 17 is the WHERE key, the same id as slot 11.
                statement.bindLong(17, entity.getSongId());
            }
        };
        // This shared statement clears the table; deleteAll acquires it and must release it after
        // each use.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM SongBean";
            }
        };
    }

    /** Binds the 16 columns to slots 1 to 16 in the table's column order. */
    static void bindSong(SupportSQLiteStatement statement, SongBean song) {
        // Text columns go through bindText because they may be null, while numbers and flags are
        // bound directly.
        bindText(statement, 1, song.getName());
        bindText(statement, 2, song.getAuthor());
        bindText(statement, 3, song.getPath());
        statement.bindLong(4, song.getDuration());
        bindText(statement, 5, song.getCoverUrl());
        statement.bindLong(6, song.getTimestamp());
        bindText(statement, 7, song.getLyrics());
        statement.bindLong(8, song.getLyricsOffset());
        // Booleans are stored as 1 or 0, and readSongs turns any nonzero value back into true.
        statement.bindLong(9, song.isSearchedLyrics() ? 1 : 0);
        statement.bindLong(10, song.isAgainSearchLyrics() ? 1 : 0);
        // Slot 11 is songId. A value of 0 becomes NULL through nullif on insert, while an update
        // binds the 0 as it is.
        statement.bindLong(11, song.getSongId());
        statement.bindLong(12, song.getPosition());
        statement.bindLong(13, song.getPlayPosition());
        statement.bindLong(14, song.isInPlayList() ? 1 : 0);
        statement.bindLong(15, song.isTop() ? 1 : 0);
        statement.bindLong(16, song.isSelect() ? 1 : 0);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // bindString does not take null, so a missing value is bound as SQL NULL instead.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Reads every row of a SongBean cursor, finding the columns by name; the caller closes it. */
    static List<SongBean> readSongs(Cursor cursor) {
        // Columns are found by name, so the cursor may hold them in any order and extra columns
        // are ignored. A missing column throws.
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
        int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
        int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        int lyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyrics");
        int lyricsOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyricsOffset");
        int isSearchedLyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSearchedLyrics");
        int isAgainSearchLyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAgainSearchLyrics");
        int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
        int playPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playPosition");
        int isInPlayListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInPlayList");
        int isTopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTop");
        int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
        // The list is sized from the row count up front. moveToNext starts before the first row
        // and visits each row once, so an empty cursor gives an empty list.
        List<SongBean> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The arguments follow the SongBean constructor's order. lyrics is the only text
            // column checked for NULL before it is read, so a NULL column gives null lyrics.
            list.add(new SongBean(cursor.getString(nameIndex), cursor.getString(authorIndex),
                    cursor.getString(pathIndex), cursor.getLong(durationIndex), cursor.getString(coverUrlIndex),
                    cursor.getLong(timestampIndex), cursor.isNull(lyricsIndex) ? null : cursor.getString(lyricsIndex),
                    cursor.getLong(lyricsOffsetIndex), cursor.getInt(isSearchedLyricsIndex) != 0,
                    cursor.getInt(isAgainSearchLyricsIndex) != 0, cursor.getInt(songIdIndex),
                    cursor.getInt(positionIndex), cursor.getInt(playPositionIndex),
                    cursor.getInt(isInPlayListIndex) != 0, cursor.getInt(isTopIndex) != 0,
                    cursor.getInt(isSelectIndex) != 0));
        }
        return list;
    }

    /** Runs a read of SongBean rows; the query is released after the cursor is closed. */
    private List<SongBean> querySongs(RoomSQLiteQuery query) {
        // The finally block closes the cursor and releases the query back to Room's pool, even if
        // mapping a row throws.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return readSongs(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Runs a one-number query such as an IFNULL(MAX(...), 0) + 1. */
    private Object queryInt(String sql, Continuation<? super Integer> continuation) {
        // The SQL takes no arguments, so no slots are acquired.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // A result with no row, or a NULL first column, yields null. The IFNULL queries
                // here give one row: for example 1 on an empty table, or 6 when the largest value
                // is 5.
                return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<SongBean>> continuation) {
        // Rows come back with the highest position first. The lambda runs later inside
        // CoroutinesRoom, and querySongs releases the query after reading.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongBean ORDER BY position DESC", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, () -> querySongs(query), continuation);
    }

    @Override
    public final Object getById(String songId, Continuation<? super SongBean> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongBean WHERE songId=?", 1);
        // A null songId binds NULL, and since songId = NULL is never true in SQL, no row is found
        // and the method returns null.
        if (songId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, songId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, () -> {
            List<SongBean> songs = querySongs(query);
            // Only the first matching row is kept, and an empty result gives null.
            return songs.isEmpty() ? null : songs.get(0);
        }, continuation);
    }

    @Override
    public final Object getPlayList(Continuation<? super List<SongBean>> continuation) {
        // Only songs flagged as in the play list are read, in ascending playPosition order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongBean WHERE isInPlayList = 1 ORDER BY playPosition ", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, () -> querySongs(query), continuation);
    }

    @Override
    public final List<SongBean> getAllPlayList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongBean WHERE isInPlayList = 1 ORDER BY playPosition", 0);
        // This is Room's check against running this blocking read from a suspending transaction.
        // The query then runs directly on the calling thread.
        database.assertNotSuspendingTransaction();
        return querySongs(query);
    }

    @Override
    public final Object getNextPlayPosition(Continuation<? super Integer> continuation) {
        // The next play position is one past the largest stored value, so an empty table gives 0 +
        // 1 = 1.
        return queryInt("SELECT IFNULL(MAX(playPosition), 0) + 1 FROM SongBean", continuation);
    }

    @Override
    public final Object getNextSortOrder(Continuation<? super Integer> continuation) {
        // The same rule holds for the sort order: with positions 3 and 8 stored, the result is 9.
        return queryInt("SELECT IFNULL(MAX(position), 0) + 1 FROM SongBean", continuation);
    }

    @Override
    public final Object insert(SongBean song, Continuation<? super Long> continuation) {
        // Success is marked only after the insert returns, so a throw skips it and endTransaction
        // rolls the insert back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // insertAndReturnId gives the inserted row's rowid, which goes back to the caller
                // as a Long.
                long id = insertionAdapter.insertAndReturnId(song);
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object update(SongBean[] songs, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // This is the sum of rows changed across the array. A song whose songId matches no
                // row adds 0, and an empty array gives 0.
                int updated = updateAdapter.handleMultiple(songs);
                database.setTransactionSuccessful();
                return updated;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object delete(SongBean[] songs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // Each song is deleted by songId in the same transaction, so a failure partway
                // through removes none of them.
                deletionAdapter.handleMultiple(songs);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // Here the statement is acquired before the transaction begins. The outer finally
            // releases it after endTransaction, whether the delete succeeds or throws.
            SupportSQLiteStatement statement = deleteAllStatement.acquire();
            try {
                database.beginTransaction();
                try {
                    // Every row is removed. The changed-row count this call returns is dropped,
                    // and Unit goes back to the caller.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteAllStatement.release(statement);
            }
        }, continuation);
    }
}
