package com.solvenia.tj.db

import com.solvenia.tj.bean.SongMenuList

/** The links between menus and songs. Every call suspends. */
object SongMenuListManager {
    private val dao get() = AppDb.instance.songMenuListDao()

    /** Adds a song to a menu, after the songs already there unless it has a position. */
    suspend fun insert(item: SongMenuList): Long {
        if (item.playPosition == 0) item.playPosition = dao.getNextPlayPosition()
        return dao.insert(item)
    }

    /** Adds several songs to menus, in list order after the songs already there. */
    suspend fun insert(list: List<SongMenuList>) {
        var next = dao.getNextPlayPosition()
        list.forEach { if (it.playPosition == 0) it.playPosition = next++ }
        dao.insert(*list.toTypedArray())
    }

    /** Removes the (menu, song) pairs; the songs stay in the library. */
    suspend fun delete(list: List<SongMenuList>) = dao.delete(*list.toTypedArray())
}
