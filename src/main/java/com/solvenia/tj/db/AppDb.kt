package com.solvenia.tj.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.solvenia.tj.bean.PlayList
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.bean.SongMenuList
import com.solvenia.tj.db.dao.PlayListDao
import com.solvenia.tj.db.dao.SongDao
import com.solvenia.tj.db.dao.SongMenuDao
import com.solvenia.tj.db.dao.SongMenuListDao

/**
 * The app's Room database (schema version 2). Room's generated AppDb_Impl is in the repo, so the
 * annotation processor does not run. The Application calls init once; the managers use instance.
 */
@Database(
    entities = [SongMenuBean::class, SongBean::class, SongMenuList::class, PlayList::class],
    version = 2,
    exportSchema = false
)
abstract class AppDb : RoomDatabase() {
    abstract fun songDao(): SongDao

    abstract fun songMenuDao(): SongMenuDao

    abstract fun songMenuListDao(): SongMenuListDao

    abstract fun playListDao(): PlayListDao

    companion object {
        const val NAME = "tj_music.db"

        @Volatile
        private var db: AppDb? = null

        @JvmStatic
        val instance: AppDb
            get() = db ?: throw IllegalStateException("AppDb.init(context) was not called")

        /**
         * Opens the database file. There is no migration from version 1, so an older file is
         * dropped and created anew. A second call (a new Application in tests) opens it anew; the
         * instance before is left open to work still running on it, since closing it waits for
         * that work, which may itself wait for the new Application.
         */
        @JvmStatic
        @Synchronized
        fun init(context: Context): AppDb {
            return Room.databaseBuilder(context.applicationContext, AppDb::class.java, NAME)
                .fallbackToDestructiveMigration()
                .build()
                .also { db = it }
        }
    }
}
