package com.solvenia.tj.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored play queue: the PlayList table. playListId is the menu (or list) it was started from,
 * songList is kept as JSON in its TEXT column, playPosition is the song that was playing.
 */
@Entity
data class PlayList(
    var playListId: Int,
    var songList: List<SongBean>,
    var playPosition: Int = 0,
    var timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) var id: Int = 0
)
