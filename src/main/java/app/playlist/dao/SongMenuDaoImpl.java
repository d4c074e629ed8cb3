/*
 * Reads and writes song menus in the SongMenuBean table and links each menu to its songs through
 * the SongMenuList junction table. Every public operation wraps its work in a Callable and passes
 * it to CoroutinesRoom.execute, so callers use it as a suspending call. Each write runs inside a
 * transaction, so a failure rolls back all of its changes. getSongMenuList reads the menu rows
 * first and collects their ids into a LongSparseArray. It then passes that map to
 * fetchSongsForMenus, which fills each id's list, and only after that are menus paired with their
 * songs.
 */
package app.playlist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.bean.SongMenuBean;
import com.solvenia.tj.bean.SongMenuData;
import com.solvenia.tj.db.dao.SongMenuDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SongMenuDaoImpl implements SongMenuDao {
    /**
     * Shared by every query here and by the four statement helpers, each of which prepares its SQL
     * against this same database.
     */
    public final RoomDatabase database;
    /**
     * The helpers are built once in the constructor and reused on every call, each inside the
     * transaction its caller opens.
     */
    public final SongMenuInsertionAdapter insertionAdapter;
    public final SongMenuDeletionAdapter deletionAdapter;
    public final SongMenuUpdateAdapter updateAdapter;
    /**
     * Acquired and released around each deleteAll call, so the compiled DELETE can be reused
     * between calls.
     */
    public final SongMenuDeleteAllStatement deleteAllStatement;

    public SongMenuDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SongMenuInsertionAdapter(database);
        this.deletionAdapter = new SongMenuDeletionAdapter(database);
        this.updateAdapter = new SongMenuUpdateAdapter(database);
        this.deleteAllStatement = new SongMenuDeleteAllStatement(database);
    }

    /**
     * Fills each list in the map with the songs linked to the menu id used as its key
     * through the SongMenuList junction table.
     */
    public final void fetchSongsForMenus(@NonNull LongSparseArray<ArrayList<SongBean>> menuSongs) {
        // With no keys there are no lists to fill, and the IN clause would have no placeholders,
        // so the method returns at once.
        if (menuSongs.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks
        if (menuSongs.size() > 999) {
            // Each recursive call gets a sub-map small enough to keep its IN list within SQLite's
            // bound-parameter limit. The sub-maps hold the same list objects as menuSongs, so
            // filling a chunk fills the caller's map.
            RelationUtil.recursiveFetchLongSparseArray(menuSongs, true, chunk -> {
                fetchSongsForMenus(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // The junction's songMenuId is selected last, at column 16, so each song row can be sent
        // to the list of the menu it belongs to.
        builder.append("SELECT `SongBean`.`name` AS `name`,`SongBean`.`author` AS `author`,`SongBean`.`path` AS `path`,`SongBean`.`duration` AS `duration`,`SongBean`.`coverUrl` AS `coverUrl`,`SongBean`.`timestamp` AS `timestamp`,`SongBean`.`lyrics` AS `lyrics`,`SongBean`.`lyricsOffset` AS `lyricsOffset`,`SongBean`.`isSearchedLyrics` AS `isSearchedLyrics`,`SongBean`.`isAgainSearchLyrics` AS `isAgainSearchLyrics`,`SongBean`.`songId` AS `songId`,`SongBean`.`position` AS `position`,`SongBean`.`playPosition` AS `playPosition`,`SongBean`.`isInPlayList` AS `isInPlayList`,`SongBean`.`isTop` AS `isTop`,`SongBean`.`isSelect` AS `isSelect`,_junction.`songMenuId` FROM `SongMenuList` AS _junction INNER JOIN `SongBean` ON (_junction.`songId` = `SongBean`.`songId`) WHERE _junction.`songMenuId` IN (");
        int keyCount = menuSongs.size();
        // Adds one ? per key; for example, keys 4 and 9 give IN (?,?), and the loop below binds 4
        // and 9 in key order.
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount);
        // SQLite arguments are 1-based, so argIndex always runs one ahead of keyIndex.
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < menuSongs.size(); keyIndex++) {
            query.bindLong(argIndex, menuSongs.keyAt(keyIndex));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // A song linked to several of the requested menus comes back once per menu, so it
                // is added to each of their lists.
                ArrayList<SongBean> songs = menuSongs.get(cursor.getLong(16));
                // A null list means the row's menu is not a key in this map, so that song row is
                // skipped.
                if (songs != null) {
                    // Columns 0 to 15 are read by fixed position, matching the order of the SELECT
                    // list. Text columns are checked for NULL first, and flag columns are read as
                    // non-zero means true.
                    String name = cursor.isNull(0) ? null : cursor.getString(0);
                    String author = cursor.isNull(1) ? null : cursor.getString(1);
                    String path = cursor.isNull(2) ? null : cursor.getString(2);
                    long duration = cursor.getLong(3);
                    String coverUrl = cursor.isNull(4) ? null : cursor.getString(4);
                    long timestamp = cursor.getLong(5);
                    String lyrics = cursor.isNull(6) ? null : cursor.getString(6);
                    long lyricsOffset = cursor.getLong(7);
                    boolean isSearchedLyrics = cursor.getInt(8) != 0;
                    boolean isAgainSearchLyrics = cursor.getInt(9) != 0;
                    int songId = cursor.getInt(10);
                    int position = cursor.getInt(11);
                    int playPosition = cursor.getInt(12);
                    boolean isInPlayList = cursor.getInt(13) != 0;
                    boolean isTop = cursor.getInt(14) != 0;
                    boolean isSelect = cursor.getInt(15) != 0;
                    songs.add(new SongBean(name, author, path, duration, coverUrl, timestamp, lyrics, lyricsOffset,
                            isSearchedLyrics, isAgainSearchLyrics, songId, position, playPosition, isInPlayList,
                            isTop, isSelect));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object getAll(Continuation<? super List<SongMenuBean>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongMenuBean ORDER BY position", 0);
        // The signal lets cancelling the calling coroutine cancel the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable<List<SongMenuBean>> callable = new Callable<List<SongMenuBean>>() {
            @Override
            @NonNull
            public List<SongMenuBean> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<SongMenuBean> list;
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws instead of being read wrongly.
                    int coverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int songMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songMenuId");
                    int songSortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songSortOrder");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        int songMenuId = cursor.getInt(songMenuIdIndex);
                        int songSortOrder = cursor.getInt(songSortOrderIndex);
                        int position = cursor.getInt(positionIndex);
                        boolean isSelect = cursor.getInt(isSelectIndex) != 0;
                        list.add(new SongMenuBean(coverPath, name, desc, timestamp, songMenuId, songSortOrder,
                                position, isSelect));
                    }
                } finally {
                    cursor.close();
                    // The query is released in the callable's finally and not in the outer method,
                    // because the callable still needs it when execute runs it.
                    query.release();
                }
                return list;
            }
        };
        // The false flag means this read opens no transaction. The returned Object follows the
        // Kotlin suspend convention: it is either the result or a marker that the call has
        // suspended.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object getById(String songMenuId, Continuation<? super SongMenuBean> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongMenuBean WHERE songMenuId=?", 1);
        if (songMenuId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, songMenuId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable<SongMenuBean> callable = new Callable<SongMenuBean>() {
            @Override
            @Nullable
            public SongMenuBean call() throws Exception {
                SongMenuBean bean = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int coverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int songMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songMenuId");
                    int songSortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songSortOrder");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                    // Only the first matching row is used; if no row matches, bean stays null.
                    if (cursor.moveToFirst()) {
                        String coverPath = cursor.isNull(coverPathIndex) ? null : cursor.getString(coverPathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        int menuId = cursor.getInt(songMenuIdIndex);
                        int songSortOrder = cursor.getInt(songSortOrderIndex);
                        int position = cursor.getInt(positionIndex);
                        boolean isSelect = cursor.getInt(isSelectIndex) != 0;
                        bean = new SongMenuBean(coverPath, name, desc, timestamp, menuId, songSortOrder, position,
                                isSelect);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return bean;
            }
        };
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object getNextSortOrder(Continuation<? super Integer> continuation) {
        // Returns one more than the largest position, or 1 for an empty table; for example,
        // positions 2, 5 and 3 give 6. It reads the position column, not songSortOrder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT IFNULL(MAX(position), 0) + 1 FROM SongMenuBean", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object getSongMenuList(Continuation<? super List<SongMenuData>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SongMenuBean ORDER BY position DESC", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable<List<SongMenuData>> callable = new Callable<List<SongMenuData>>() {
            @Override
            @NonNull
            public List<SongMenuData> call() throws Exception {
                // The menu read and the song read share one transaction, so both see the same
                // database state.
                database.beginTransaction();
                ArrayList<SongMenuData> list;
                try {
                    Cursor cursor = DBUtil.query(database, query, true, null);
                    try {
                        int coverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                        int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                        int songMenuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songMenuId");
                        int songSortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songSortOrder");
                        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                        // First pass: gather each distinct menu id, mapped to an empty list, so a
                        // menu with no linked songs still ends up with an empty list rather than
                        // null.
                        LongSparseArray<ArrayList<SongBean>> menuSongs = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long menuId = cursor.getLong(songMenuIdIndex);
                            if (!menuSongs.containsKey(menuId)) {
                                menuSongs.put(menuId, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row, so the second pass's moveToNext starts
                        // again at row 0.
                        cursor.moveToPosition(-1);
                        // Fills the lists in place; the second pass then reads them back from this
                        // same map.
                        fetchSongsForMenus(menuSongs);
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String coverPath = cursor.isNull(coverPathIndex) ? null
                                    : cursor.getString(coverPathIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                            long timestamp = cursor.getLong(timestampIndex);
                            int menuId = cursor.getInt(songMenuIdIndex);
                            int songSortOrder = cursor.getInt(songSortOrderIndex);
                            int position = cursor.getInt(positionIndex);
                            boolean isSelect = cursor.getInt(isSelectIndex) != 0;
                            SongMenuBean bean = new SongMenuBean(coverPath, name, desc, timestamp, menuId,
                                    songSortOrder, position, isSelect);
                            // Looked up as a long from the same column that supplied the keys in
                            // the first pass, so every menu finds its list.
                            ArrayList<SongBean> songs = menuSongs.get(cursor.getLong(songMenuIdIndex));
                            list.add(new SongMenuData(bean, songs));
                        }
                        // The transaction is marked successful only after both passes. If an
                        // exception skips this line, endTransaction ends the transaction without
                        // committing.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return list;
            }
        };
        // The true flag selects Room's transaction path, matching the transaction this callable
        // opens itself.
        return CoroutinesRoom.execute(database, true, signal, callable, continuation);
    }

    @Override
    public Object delete(SongMenuBean[] menus, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // All the menus are deleted in one transaction. If any delete throws,
                // endTransaction runs without success and none of them is removed.
                database.beginTransaction();
                try {
                    // Runs the id-keyed DELETE once for each menu; an id with no stored row
                    // deletes nothing.
                    deletionAdapter.handleMultiple(menus);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                SharedSQLiteStatement sharedStatement = deleteAllStatement;
                // The statement is released in the outer finally even when the delete throws, so
                // later calls can acquire it again.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        // The statement has no WHERE clause, so this removes every row of
                        // SongMenuBean.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return unit;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public Object insert(SongMenuBean menu, Continuation<? super Long> continuation) {
        Callable<Long> callable = new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                Long id;
                try {
                    // Returns the row id that SQLite reports for the written row. With OR REPLACE,
                    // a row that clashes with an existing key replaces that row instead of
                    // failing.
                    id = insertionAdapter.insertAndReturnId(menu);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return id;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public Object update(SongMenuBean[] menus, Continuation<? super Integer> continuation) {
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Holds the total number of rows changed across all the menus, each matched by
                    // its own songMenuId. For example, three menus of which one has no stored row
                    // give 2.
                    int updated = updateAdapter.handleMultiple(menus);
                    database.setTransactionSuccessful();
                    return updated;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
