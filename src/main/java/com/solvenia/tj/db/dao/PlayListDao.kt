/*
 * Room access to the PlayList table: reads sorted newest timestamp first or by id, and writes,
 * deletes and clears rows, all as suspend calls.
 */
package com.solvenia.tj.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solvenia.tj.bean.PlayList

@Dao
interface PlayListDao {
    @Query("SELECT * FROM PlayList ORDER BY timestamp DESC")
    suspend fun getAll(): List<PlayList>

    @Query("SELECT * FROM PlayList WHERE playListId=:id")
    suspend fun getById(id: Int): PlayList?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: PlayList): Long

    /**
     * Returns how many rows matched by key were updated.
     */
    @Update
    suspend fun update(vararg info: PlayList): Int

    @Delete
    suspend fun delete(vararg info: PlayList)

    @Query("DELETE FROM PlayList")
    suspend fun deleteAll()
}
