/*
 * Room-backed store for links between a song menu and a song, each link carrying a playPosition.
 * Writes go through the insert, delete and update adapters and the shared delete-all statement,
 * each wrapped in an explicit transaction and run through CoroutinesRoom.execute, which delivers
 * the result to the suspend caller's continuation. Reads acquire a RoomSQLiteQuery, map cursor
 * columns by name into beans, and close the cursor and release the query in finally.
 * getSongsInPlaylist is the one blocking method; it joins SongBean with SongMenuList in
 * playPosition order.
 */
package app.playlist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.bean.SongMenuList;
import com.solvenia.tj.db.dao.SongMenuListDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SongMenuListDaoImpl implements SongMenuListDao {
  /**
   * Every adapter, statement and query in this class runs against this one database.
   */
  public final RoomDatabase __db;

  public final InsertAdapter __insertionAdapterOfSongMenuList;

  public final DeleteAdapter __deletionAdapterOfSongMenuList;

  public final UpdateAdapter __updateAdapterOfSongMenuList;

  /**
   * Must be released after each acquire so Room can hand the compiled statement out again.
   */
  public final DeleteAllStatement __preparedStmtOfDeleteAll;

  public SongMenuListDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongMenuList = new InsertAdapter(__db);
    this.__deletionAdapterOfSongMenuList = new DeleteAdapter(__db);
    this.__updateAdapterOfSongMenuList = new UpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
  }

  @Override
  public Object insert(final SongMenuList[] lists, final Continuation<? super Unit> p1) {
    // The true flag marks the work as transactional for Room's dispatcher. The explicit begin/end
    // around the batch makes all rows land or none.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSongMenuList.insert(lists);
          // Without this call, endTransaction in the finally rolls back every row inserted above.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final SongMenuList[] lists, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity; an entity with no matching row simply
          // affects nothing.
          __deletionAdapterOfSongMenuList.handleMultiple(lists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final SongMenuList[] lists, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple returns the summed count of changed rows, so updating 3 entities of
          // which only 2 exist returns 2.
          _total += __updateAdapterOfSongMenuList.handleMultiple(lists);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public final Object deleteAll(final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public final Object getAll(final Continuation<? super List<SongMenuList>> p1) {
    final String _sql = "SELECT * FROM SongMenuList ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SongMenuList>>() {
      @Override
      @Nullable
      public List<SongMenuList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the column is missing, so a schema mismatch fails
          // loudly rather than reading a wrong column.
          final int _cursorIndexOfSongMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "songMenuId");
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playPosition");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<SongMenuList> _result = new ArrayList<SongMenuList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongMenuList _item;
            final int _tmpSongMenuId;
            // Ids and position are read with getInt, so stored values must fit in an int.
            _tmpSongMenuId = _cursor.getInt(_cursorIndexOfSongMenuId);
            final int _tmpSongId;
            _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
            final int _tmpPlayPosition;
            _tmpPlayPosition = _cursor.getInt(_cursorIndexOfPlayPosition);
            _item = new SongMenuList(_tmpSongMenuId,_tmpSongId,_tmpPlayPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final SongMenuList songMenuList,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the written row.
          long _result = __insertionAdapterOfSongMenuList.insertAndReturnId(songMenuList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public final List<SongBean> getSongsInPlaylist(final int songMenuId) {
    // Example: menu 5 linked to song 9 at position 2 and song 4 at position 1 returns song 4, then
    // song 9. Links whose song has no SongBean row are dropped by the inner join.
    final String _sql = "SELECT s.* FROM SongBean s INNER JOIN SongMenuList ps ON s.songId = ps.songId WHERE ps.songMenuId = ? ORDER BY ps.playPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, songMenuId);
    // Throws if called inside a suspending Room transaction, where this blocking query could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfLyricsOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsOffset");
      final int _cursorIndexOfIsSearchedLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearchedLyrics");
      final int _cursorIndexOfIsAgainSearchLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgainSearchLyrics");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // Because the select is s.*, this playPosition is SongBean's own column, not the link
      // table's value.
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playPosition");
      final int _cursorIndexOfIsInPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInPlayList");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SongBean _item;
        final String _tmpName;
        // Nullable text columns map SQL NULL to a null String; numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpLyrics;
        if (_cursor.isNull(_cursorIndexOfLyrics)) {
          _tmpLyrics = null;
        } else {
          _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        }
        final long _tmpLyricsOffset;
        _tmpLyricsOffset = _cursor.getLong(_cursorIndexOfLyricsOffset);
        final boolean _tmpIsSearchedLyrics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSearchedLyrics);
        // Booleans are stored as integers, and any nonzero value reads as true, so 2 is true as
        // well.
        _tmpIsSearchedLyrics = _tmp != 0;
        final boolean _tmpIsAgainSearchLyrics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAgainSearchLyrics);
        _tmpIsAgainSearchLyrics = _tmp_1 != 0;
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpPlayPosition;
        _tmpPlayPosition = _cursor.getInt(_cursorIndexOfPlayPosition);
        final boolean _tmpIsInPlayList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInPlayList);
        _tmpIsInPlayList = _tmp_2 != 0;
        final boolean _tmpIsTop;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_3 != 0;
        final boolean _tmpIsSelect;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_4 != 0;
        // The arguments must follow SongBean's constructor parameter order exactly.
        _item = new SongBean(_tmpName,_tmpAuthor,_tmpPath,_tmpDuration,_tmpCoverUrl,_tmpTimestamp,_tmpLyrics,_tmpLyricsOffset,_tmpIsSearchedLyrics,_tmpIsAgainSearchLyrics,_tmpSongId,_tmpPosition,_tmpPlayPosition,_tmpIsInPlayList,_tmpIsTop,_tmpIsSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final Object getNextPlayPosition(final Continuation<? super Integer> p0) {
    // IFNULL turns an empty table into 0 + 1 = 1; otherwise a largest position of 7 yields 8. The
    // maximum is taken across all menus, not per menu.
    final String _sql = "SELECT IFNULL(MAX(playPosition), 0) + 1 FROM SongMenuList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always yields one row, and IFNULL keeps it non-null, so
          // the null branch is only a guard.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final Integer _tmp_1;
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _tmp_1 = _tmp;
            _result = _tmp_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }
}
