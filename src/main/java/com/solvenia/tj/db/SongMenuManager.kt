package com.solvenia.tj.db

import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.bean.SongMenuList

/** The song menus. Every call suspends. */
object SongMenuManager {
    private val dao get() = AppDb.instance.songMenuDao()

    /** Every menu with its songs, newest position first. */
    suspend fun getSongMenuList(): List<SongMenuData> = dao.getSongMenuList()

    /**
     * Stores the menu, replacing the row with the same id. A new menu (id 0) goes after the others
     * (the next position unless it has one) and gets its id back.
     */
    suspend fun insert(menu: SongMenuBean): Long {
        if (menu.songMenuId == 0 && menu.position == 0) {
            menu.position = dao.getNextSortOrder()
        }
        val id = dao.insert(menu)
        if (menu.songMenuId == 0) menu.songMenuId = id.toInt()
        return id
    }

    suspend fun update(list: List<SongMenuBean>): Int = dao.update(*list.toTypedArray())

    /** Deletes the menus and the links to their songs; the songs stay in the library. */
    suspend fun delete(list: List<SongMenuData>) {
        SongMenuListManager.delete(list.flatMap { menu ->
            menu.songList.map { SongMenuList(menu.songMenu.songMenuId, it.songId) }
        })
        dao.delete(*list.map { it.songMenu }.toTypedArray())
    }
}
