package com.solvenia.tj.db

import com.solvenia.tj.bean.SongBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The song library. Reads and inserts suspend; the updates that screens make outside coroutines
 * (update, updateSong, updateSongList) run by themselves and return their Job.
 */
object SongManager {
    private val dao get() = AppDb.instance.songDao()

    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The whole library, highest position first. */
    suspend fun getAll(): List<SongBean> = dao.getAll()

    /** The songs in the play queue, in queue order. */
    suspend fun getPlayList(): List<SongBean> = dao.getPlayList()

    suspend fun getNextPlayPosition(): Int = dao.getNextPlayPosition()

    /**
     * Stores the song, replacing the row with the same songId. A new song (songId 0) goes to the
     * top of the library (the next position unless it has one) and gets its id back.
     */
    suspend fun insert(song: SongBean): Long {
        if (song.songId == 0 && song.position == 0) {
            song.position = dao.getNextSortOrder()
        }
        val id = dao.insert(song)
        if (song.songId == 0) song.songId = id.toInt()
        return id
    }

    suspend fun updateList(list: List<SongBean>): Int = dao.update(*list.toTypedArray())

    suspend fun delete(list: List<SongBean>) = dao.delete(*list.toTypedArray())

    fun update(song: SongBean): Job = update(listOf(song))

    fun update(list: List<SongBean>): Job = scope.launch { updateList(list) }

    fun updateSong(song: SongBean): Job = update(song)

    /** Stores list as the library's order: positions from list.size (first) down to 1 (last). */
    fun updateSongList(list: List<SongBean>): Job = update(list.onEachIndexed { i, song -> song.position = list.size - i })
}
