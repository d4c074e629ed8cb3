/*
 * Room access to SongMenuBean rows: getAll orders them by position ascending, and getSongMenuList
 * orders them descending and returns SongMenuData for each row.
 */
package com.solvenia.tj.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.bean.SongMenuData

@Dao
interface SongMenuDao {
    @Query("SELECT * FROM SongMenuBean ORDER BY position")
    suspend fun getAll(): List<SongMenuBean>

    @Query("SELECT * FROM SongMenuBean WHERE songMenuId=:id")
    suspend fun getById(id: String): SongMenuBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SongMenuBean): Long

    @Update
    suspend fun update(vararg info: SongMenuBean): Int

    @Delete
    suspend fun delete(vararg info: SongMenuBean)

    @Query("DELETE FROM SongMenuBean")
    suspend fun deleteAll()

    /**
     * Runs in one transaction, so every read Room makes to build SongMenuData sees the same data.
     */
    @Query("SELECT * FROM SongMenuBean ORDER BY position DESC")
    @Transaction
    suspend fun getSongMenuList(): List<SongMenuData>

    /**
     * Next position for a new menu: 1 when the table is empty, otherwise the highest plus one.
     */
    @Query("SELECT IFNULL(MAX(position), 0) + 1 FROM SongMenuBean")
    suspend fun getNextSortOrder(): Int
}
