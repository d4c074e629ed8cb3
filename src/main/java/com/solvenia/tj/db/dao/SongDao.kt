/*
 * Room access to SongBean rows, which also carry the play queue: rows with isInPlayList = 1 are
 * ordered by playPosition, and helpers give the next free position and playPosition.
 */
package com.solvenia.tj.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solvenia.tj.bean.SongBean

@Dao
interface SongDao {
    @Query("SELECT * FROM SongBean ORDER BY position DESC")
    suspend fun getAll(): List<SongBean>

    @Query("SELECT * FROM SongBean WHERE songId=:id")
    suspend fun getById(id: String): SongBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SongBean): Long

    @Update
    suspend fun update(vararg info: SongBean): Int

    @Delete
    suspend fun delete(vararg info: SongBean)

    @Query("DELETE FROM SongBean")
    suspend fun deleteAll()

    @Query("SELECT * FROM SongBean WHERE isInPlayList = 1 ORDER BY playPosition ")
    suspend fun getPlayList(): List<SongBean>

    /**
     * Gives one past the table's highest playPosition, so an empty table gives 1 and a maximum of
     * 7 gives 8; getNextSortOrder does the same for position.
     */
    @Query("SELECT IFNULL(MAX(playPosition), 0) + 1 FROM SongBean")
    suspend fun getNextPlayPosition(): Int

    @Query("SELECT IFNULL(MAX(position), 0) + 1 FROM SongBean")
    suspend fun getNextSortOrder(): Int

    /**
     * Blocking counterpart of getPlayList.
     */
    @Query("SELECT * FROM SongBean WHERE isInPlayList = 1 ORDER BY playPosition")
    fun getAllPlayList(): List<SongBean>
}
