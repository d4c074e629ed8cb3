/*
 * Room database implementation for four tables, SongMenuBean, SongBean, SongMenuList and PlayList,
 * at schema version 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema. onOpen stores the database and starts the InvalidationTracker
 * that createInvalidationTracker builds over the same four tables. The four DAO getters each build
 * their DAO lazily against this database, with volatile fields and double-checked locking.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file.
 */
package com.solvenia.tj.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvenia.tj.db.dao.PlayListDao;
import com.solvenia.tj.db.dao.SongDao;
import com.solvenia.tj.db.dao.SongMenuDao;
import com.solvenia.tj.db.dao.SongMenuListDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.playlist.dao.PlayListDaoImpl;
import app.playlist.dao.SongMenuDaoImpl;
import app.playlist.dao.SongMenuListDaoImpl;
import app.playlist.dao.SongRoomDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // The DAO instances are created lazily. The fields are volatile so that a reference written
  // inside the synchronized getters is seen by threads reading it on the unsynchronized fast path.
  public volatile SongRoomDao _songDao;

  public volatile SongMenuDaoImpl _songMenuDao;

  public volatile SongMenuListDaoImpl _songMenuListDao;

  public volatile PlayListDaoImpl _playListDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Version 2 is the schema version this delegate describes, and RoomOpenHelper compares it with
    // the version stored in the file. The first hash passed after the delegate is the same string
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // songMenuId is AUTOINCREMENT, so SQLite never reuses the id of a deleted menu for a new
        // one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SongMenuBean` (`coverPath` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `songMenuId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songSortOrder` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SongMenuBean_songMenuId` ON `SongMenuBean` (`songMenuId`)");
        // lyrics is the only nullable column in the whole schema; onValidateSchema marks it
        // notNull false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SongBean` (`name` TEXT NOT NULL, `author` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `lyrics` TEXT, `lyricsOffset` INTEGER NOT NULL, `isSearchedLyrics` INTEGER NOT NULL, `isAgainSearchLyrics` INTEGER NOT NULL, `songId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `playPosition` INTEGER NOT NULL, `isInPlayList` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SongBean_songId` ON `SongBean` (`songId`)");
        // Composite primary key: a second row with the same (songMenuId, songId) pair violates the
        // key, so each song appears at most once per menu.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SongMenuList` (`songMenuId` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `playPosition` INTEGER NOT NULL, PRIMARY KEY(`songMenuId`, `songId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SongMenuList_songMenuId` ON `SongMenuList` (`songMenuId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SongMenuList_songId` ON `SongMenuList` (`songId`)");
        // songList is stored as a single TEXT value, and PlayList gets no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayList` (`playListId` INTEGER NOT NULL, `songList` TEXT NOT NULL, `playPosition` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // IF NOT EXISTS lets this rerun after dropAllTables, which leaves room_master_table in
        // place; the INSERT OR REPLACE then overwrites its single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c2d71ce72ae347720654965ca56c0ec')");
      }

      @Override
      public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is kept and rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `SongMenuBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SongBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SongMenuList`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayList`");
        // Callbacks hear onDestructiveMigration only after all four drops; mCallbacks may be null,
        // in which case no one is notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Table creation already happened in createAllTables; this only forwards the event to
        // registered callbacks, if any.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stored and the tracker initialized before the callbacks run, so a callback that uses
        // this RoomDatabase finds the open database already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating; this schema declares no FTS tables, as the
        // empty shadow-table map in createInvalidationTracker also shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Each table is checked in the same way. The expected TableInfo is built from the entity
        // definition, the actual one is read from the file with TableInfo.read, and the two are
        // compared. Column arguments are name, type, notNull, primary-key position (0 for none)
        // and default value.
        final HashMap<String, TableInfo.Column> _columnsSongMenuBean = new HashMap<String, TableInfo.Column>(8);
        _columnsSongMenuBean.put("coverPath", new TableInfo.Column("coverPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuBean.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1: songMenuId is the only key column of this table.
        _columnsSongMenuBean.put("songMenuId", new TableInfo.Column("songMenuId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuBean.put("songSortOrder", new TableInfo.Column("songSortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongMenuBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongMenuBean = new HashSet<TableInfo.Index>(1);
        _indicesSongMenuBean.add(new TableInfo.Index("index_SongMenuBean_songMenuId", false, Arrays.asList("songMenuId"), Arrays.asList("ASC")));
        final TableInfo _infoSongMenuBean = new TableInfo("SongMenuBean", _columnsSongMenuBean, _foreignKeysSongMenuBean, _indicesSongMenuBean);
        final TableInfo _existingSongMenuBean = TableInfo.read(_db, "SongMenuBean");
        // The first table that differs ends validation, so tables checked after it are not
        // examined; Room reports the Expected/Found text.
        if (! _infoSongMenuBean.equals(_existingSongMenuBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SongMenuBean(com.solvenia.tj.bean.SongMenuBean).\n"
                  + " Expected:\n" + _infoSongMenuBean + "\n"
                  + " Found:\n" + _existingSongMenuBean);
        }
        // Example: a file whose SongBean lacks the isTop column reads back 15 columns against
        // these 16. equals then fails, and the result names SongBean with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsSongBean = new HashMap<String, TableInfo.Column>(16);
        _columnsSongBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("lyrics", new TableInfo.Column("lyrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("lyricsOffset", new TableInfo.Column("lyricsOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("isSearchedLyrics", new TableInfo.Column("isSearchedLyrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("isAgainSearchLyrics", new TableInfo.Column("isAgainSearchLyrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("songId", new TableInfo.Column("songId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("playPosition", new TableInfo.Column("playPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("isInPlayList", new TableInfo.Column("isInPlayList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongBean = new HashSet<TableInfo.Index>(1);
        _indicesSongBean.add(new TableInfo.Index("index_SongBean_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
        final TableInfo _infoSongBean = new TableInfo("SongBean", _columnsSongBean, _foreignKeysSongBean, _indicesSongBean);
        final TableInfo _existingSongBean = TableInfo.read(_db, "SongBean");
        if (! _infoSongBean.equals(_existingSongBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SongBean(com.solvenia.tj.bean.SongBean).\n"
                  + " Expected:\n" + _infoSongBean + "\n"
                  + " Found:\n" + _existingSongBean);
        }
        final HashMap<String, TableInfo.Column> _columnsSongMenuList = new HashMap<String, TableInfo.Column>(3);
        // Positions 1 and 2 give the order of the composite key, songMenuId first and songId
        // second, matching PRIMARY KEY(`songMenuId`, `songId`) in createAllTables.
        _columnsSongMenuList.put("songMenuId", new TableInfo.Column("songMenuId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuList.put("songId", new TableInfo.Column("songId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongMenuList.put("playPosition", new TableInfo.Column("playPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongMenuList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongMenuList = new HashSet<TableInfo.Index>(2);
        _indicesSongMenuList.add(new TableInfo.Index("index_SongMenuList_songMenuId", false, Arrays.asList("songMenuId"), Arrays.asList("ASC")));
        _indicesSongMenuList.add(new TableInfo.Index("index_SongMenuList_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
        final TableInfo _infoSongMenuList = new TableInfo("SongMenuList", _columnsSongMenuList, _foreignKeysSongMenuList, _indicesSongMenuList);
        final TableInfo _existingSongMenuList = TableInfo.read(_db, "SongMenuList");
        if (! _infoSongMenuList.equals(_existingSongMenuList)) {
          return new RoomOpenHelper.ValidationResult(false, "SongMenuList(com.solvenia.tj.bean.SongMenuList).\n"
                  + " Expected:\n" + _infoSongMenuList + "\n"
                  + " Found:\n" + _existingSongMenuList);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayList = new HashMap<String, TableInfo.Column>(5);
        _columnsPlayList.put("playListId", new TableInfo.Column("playListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("songList", new TableInfo.Column("songList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("playPosition", new TableInfo.Column("playPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayList = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected for PlayList, matching createAllTables, which creates none for
        // it.
        final HashSet<TableInfo.Index> _indicesPlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayList = new TableInfo("PlayList", _columnsPlayList, _foreignKeysPlayList, _indicesPlayList);
        final TableInfo _existingPlayList = TableInfo.read(_db, "PlayList");
        if (! _infoPlayList.equals(_existingPlayList)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayList(com.solvenia.tj.bean.PlayList).\n"
                  + " Expected:\n" + _infoPlayList + "\n"
                  + " Found:\n" + _existingPlayList);
        }
        // All four tables matched their definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c2d71ce72ae347720654965ca56c0ec", "9e2f8c4aecae455e2e9220711ec17fff");
    // The helper opens the configured database name and routes create, open and migration events
    // through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete SQLite helper; this method only
    // assembles its settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views to map, so the tracker watches just the four entity
    // tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SongMenuBean","SongBean","SongMenuList","PlayList");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all; an exception skips
      // setTransactionSuccessful, so endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SongMenuBean`");
      _db.execSQL("DELETE FROM `SongBean`");
      _db.execSQL("DELETE FROM `SongMenuList`");
      _db.execSQL("DELETE FROM `PlayList`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction. The full WAL checkpoint writes logged pages back to
      // the main file, and the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this was called inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list: none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SongDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SongMenuDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SongMenuListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayListDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are generated, so version changes are not handled by this method.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final SongDao songDao() {
    // Fast path without locking once the DAO exists.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two threads that both saw null do not each build a DAO.
        if(_songDao == null) {
          _songDao = new SongRoomDao(this);
        }
        return _songDao;
      }
    }
  }

  @Override
  public final SongMenuDao songMenuDao() {
    // Same double-checked creation as songDao.
    if (_songMenuDao != null) {
      return _songMenuDao;
    } else {
      synchronized(this) {
        if(_songMenuDao == null) {
          _songMenuDao = new SongMenuDaoImpl(this);
        }
        return _songMenuDao;
      }
    }
  }

  @Override
  public final SongMenuListDao songMenuListDao() {
    // Same double-checked creation as songDao.
    if (_songMenuListDao != null) {
      return _songMenuListDao;
    } else {
      synchronized(this) {
        if(_songMenuListDao == null) {
          _songMenuListDao = new SongMenuListDaoImpl(this);
        }
        return _songMenuListDao;
      }
    }
  }

  @Override
  public final PlayListDao playListDao() {
    // Same double-checked creation as songDao.
    if (_playListDao != null) {
      return _playListDao;
    } else {
      synchronized(this) {
        if(_playListDao == null) {
          _playListDao = new PlayListDaoImpl(this);
        }
        return _playListDao;
      }
    }
  }
}
