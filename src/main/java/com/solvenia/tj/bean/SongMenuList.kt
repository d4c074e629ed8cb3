package com.solvenia.tj.bean

import androidx.room.Entity
import androidx.room.Index

/**
 * One song in one menu: the SongMenuList table, keyed by (songMenuId, songId). playPosition orders
 * the songs inside the menu.
 */
@Entity(primaryKeys = ["songMenuId", "songId"], indices = [Index("songMenuId"), Index("songId")])
data class SongMenuList(
    var songMenuId: Int,
    var songId: Int,
    var playPosition: Int = 0
)
