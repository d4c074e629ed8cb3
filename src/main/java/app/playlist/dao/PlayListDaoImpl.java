/*
 * Turns PlayList objects into SQL and back. Each write builds a Callable that binds an entity
 * through the reused adapters and hands it to inTransaction, which runs it through CoroutinesRoom
 * with the transaction flag set. Each read acquires a RoomSQLiteQuery and binds its arguments, and
 * queryPlayLists maps the cursor rows back into PlayList objects. The adapters and the deleteAll
 * statement are built once in the constructor and reused on every call. The shared Gson and
 * SONG_LIST type serve both sides, so the JSON that is written can be read back into SongBean
 * lists.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvenia.tj.bean.PlayList;
import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.db.dao.PlayListDao;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for PlayList rows. No type converter is registered, so the song list is kept as
 * Gson JSON in the songList TEXT column. Writes run inside their own transaction.
 */
public final class PlayListDaoImpl implements PlayListDao {
    private static final Gson GSON = new Gson();
    /**
     * This keeps the full ArrayList of SongBean type. A plain class literal would lose the element
     * type, and Gson would then read the songs back as maps.
     */
    private static final Type SONG_LIST = new TypeToken<ArrayList<SongBean>>() {}.getType();

    public final RoomDatabase database;
    public final EntityInsertionAdapter<PlayList> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PlayList> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<PlayList> updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public PlayListDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // With INSERT OR REPLACE, an entity whose key already exists overwrites that row instead
        // of failing. The insert method returns the row id that insertAndReturnId gives.
        this.insertionAdapter = new EntityInsertionAdapter<PlayList>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a new row gets the next id.
                return "INSERT OR REPLACE INTO `PlayList` (`playListId`,`songList`,`playPosition`,`timestamp`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull PlayList entity) {
                bindPlayList(statement, entity);
            }
        };
        // Deletes match on id alone, so only slot 1 is bound. A PlayList whose id matches no row
        // deletes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PlayList>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `PlayList` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull PlayList entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // With OR ABORT, a constraint conflict throws. The throw propagates out of inTransaction
        // and rolls back the whole batch.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlayList>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `PlayList` SET `playListId` = ?,`songList` = ?,`playPosition` = ?,`timestamp` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull PlayList entity) {
                bindPlayList(statement, entity);
                // Slot 6 is the WHERE key, the same id as slot 5. With id 7, the row with id 7 is
                // rewritten in place.
                statement.bindLong(6, entity.getId());
            }
        };
        // One reusable statement clears the table; deleteAll acquires it and releases it around
        // each use.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM PlayList";
            }
        };
    }

    /** Binds the five columns to slots 1 to 5, the songs as JSON. */
    static void bindPlayList(SupportSQLiteStatement statement, PlayList list) {
        statement.bindLong(1, list.getPlayListId());
        // toJson of a null song list gives the text null rather than a null value, so bindString
        // always gets a string. queryPlayLists later reads that text back as an empty list.
        statement.bindString(2, GSON.toJson(list.getSongList(), SONG_LIST));
        statement.bindLong(3, list.getPlayPosition());
        statement.bindLong(4, list.getTimestamp());
        statement.bindLong(5, list.getId());
    }

    /** Reads every row of the query; the query is released after the cursor is closed. */
    private List<PlayList> queryPlayLists(RoomSQLiteQuery query) {
        // The cursor is read in full before the finally block closes it and hands the query back
        // to Room's pool with release.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int playListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playListId");
            int songListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songList");
            int playPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playPosition");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            List<PlayList> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // fromJson yields null for a NULL column or for the text null, and the next line
                // turns that null into an empty list.
                List<SongBean> songs = GSON.fromJson(cursor.getString(songListIndex), SONG_LIST);
                list.add(new PlayList(cursor.getInt(playListIdIndex), songs == null ? new ArrayList<>() : songs,
                        cursor.getInt(playPositionIndex), cursor.getLong(timestampIndex), cursor.getInt(idIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object getAll(Continuation<? super List<PlayList>> continuation) {
        // The query has no arguments and returns the newest timestamp first. The lambda runs later
        // inside CoroutinesRoom, so the query is released in queryPlayLists, not here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlayList ORDER BY timestamp DESC", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, () -> queryPlayLists(query), continuation);
    }

    @Override
    public final Object getById(int playListId, Continuation<? super PlayList> continuation) {
        // The match is on playListId, not on the id column that updates and deletes use, so more
        // than one row can match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlayList WHERE playListId=?", 1);
        query.bindLong(1, playListId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, () -> {
            List<PlayList> lists = queryPlayLists(query);
            // Only the first row the cursor returns is kept, and an empty result gives null.
            return lists.isEmpty() ? null : lists.get(0);
        }, continuation);
    }

    @Override
    public final Object insert(PlayList list, Continuation<? super Long> continuation) {
        // The new row id comes back as a Long through the continuation.
        return inTransaction(() -> insertionAdapter.insertAndReturnId(list), continuation);
    }

    @Override
    public final Object update(PlayList[] lists, Continuation<? super Integer> continuation) {
        // handleMultiple runs the update once per element and sums the changed rows. An empty
        // array, or lists whose ids match no row, give 0.
        return inTransaction(() -> updateAdapter.handleMultiple(lists), continuation);
    }

    @Override
    public final Object delete(PlayList[] lists, Continuation<? super Unit> continuation) {
        // The delete itself has no result, so Unit is returned to complete the suspending call.
        return inTransaction(() -> {
            deletionAdapter.handleMultiple(lists);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return inTransaction(() -> {
            // The statement is taken only after beginTransaction. The finally block hands it back
            // even when the delete throws, so the shared statement can be used again.
            SupportSQLiteStatement statement = deleteAllStatement.acquire();
            try {
                statement.executeUpdateDelete();
                return Unit.INSTANCE;
            } finally {
                deleteAllStatement.release(statement);
            }
        }, continuation);
    }

    /** Runs a write in a transaction that commits only when the write returns. */
    private <R> Object inTransaction(Callable<R> write, Continuation<? super R> continuation) {
        // Passing true marks the work as a transaction, so CoroutinesRoom runs the Callable in
        // Room's transaction context.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                R result = write.call();
                // Success is marked only after the write returns. Any exception skips this line,
                // and endTransaction in the finally block then rolls back everything the write
                // did.
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
