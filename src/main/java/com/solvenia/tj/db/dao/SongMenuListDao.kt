/*
 * Room access to the SongMenuList link table that pairs a songMenuId with a songId;
 * getSongsInPlaylist joins it to SongBean to list one menu's songs in stored playPosition order.
 */
package com.solvenia.tj.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuList

@Dao
interface SongMenuListDao {
    @Query("SELECT * FROM SongMenuList ")
    suspend fun getAll(): List<SongMenuList>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SongMenuList): Long

    /**
     * Batch insert in one call; rows whose keys clash replace the old ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg info: SongMenuList)

    @Update
    suspend fun update(vararg info: SongMenuList): Int

    @Delete
    suspend fun delete(vararg info: SongMenuList)

    @Query("DELETE FROM SongMenuList")
    suspend fun deleteAll()

    // 获取某个歌单下的所有歌曲（按 playPosition 排序）
    @Query(
        "SELECT s.* FROM SongBean s " +
                "INNER JOIN SongMenuList ps ON s.songId = ps.songId " +
                "WHERE ps.songMenuId = :songMenuId " +
                "ORDER BY ps.playPosition ASC"
    )
    /**
     * Not suspend, so it blocks the calling thread until the join finishes.
     */
    fun getSongsInPlaylist(songMenuId: Int): List<SongBean>

    /**
     * The maximum is taken over every menu's rows, not per songMenuId.
     */
    @Query("SELECT IFNULL(MAX(playPosition), 0) + 1 FROM SongMenuList")
    suspend fun getNextPlayPosition(): Int
}
