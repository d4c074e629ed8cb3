package com.solvenia.tj.player.playqueue

import android.widget.TextView
import com.solvenia.tj.bean.PlayList
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.playMode
import com.solvenia.tj.db.PlayListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * The play modes (CacheStore.playMode: list loop, single loop, shuffle), the queue positions they
 * give for next and previous, and the storing of the queue as a PlayList.
 */
object PlayQueueManager {
    const val PLAY_MODE_LOOP = 0
    const val PLAY_MODE_REPEAT = 1
    const val PLAY_MODE_RANDOM = 2

    private val playModeNames = arrayOf("列表循环", "单曲循环", "随机播放")

    // One thread, so that saves of the same play list land in the order they were made.
    private val saveScope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor { r ->
        Thread(r, "play-queue-save").apply { isDaemon = true }
    }.asCoroutineDispatcher())

    /** The stored mode; a value of no mode counts as list loop. */
    @JvmStatic
    fun getPlayMode(): Int = playMode.takeIf { it in playModeNames.indices } ?: PLAY_MODE_LOOP

    /**
     * With change, the next mode (list loop, single loop, shuffle, then list loop again) is stored
     * first; with showText, view shows the mode's name.
     */
    @JvmStatic
    @JvmOverloads
    fun updatePlayMode(view: TextView, showText: Boolean, change: Boolean = false) {
        var mode = getPlayMode()
        if (change) {
            mode = (mode + 1) % playModeNames.size
            playMode = mode
        }
        if (showText) view.text = playModeNames[mode]
    }

    /**
     * The position after current in a queue of total songs, -1 for an empty queue. Single loop
     * repeats the song only when it ended by itself (isAuto); a tap on next moves on as list loop
     * does. Shuffle picks another song at random.
     */
    @JvmStatic
    fun getNextPosition(isAuto: Boolean, total: Int, current: Int): Int {
        if (total <= 0) return -1
        return when (getPlayMode()) {
            PLAY_MODE_REPEAT -> if (isAuto && current in 0 until total) current else (current + 1).mod(total)
            PLAY_MODE_RANDOM -> randomPosition(total, current)
            else -> (current + 1).mod(total)
        }
    }

    /** The position before current, the last one before the first; shuffle picks at random. */
    @JvmStatic
    fun getPreviousPosition(total: Int, current: Int): Int {
        if (total <= 0) return -1
        if (getPlayMode() == PLAY_MODE_RANDOM) return randomPosition(total, current)
        return if (current <= 0) total - 1 else (current - 1).coerceAtMost(total - 1)
    }

    private fun randomPosition(total: Int, current: Int): Int {
        if (total == 1 || current !in 0 until total) return Random.nextInt(total)
        val pick = Random.nextInt(total - 1)
        return if (pick >= current) pick + 1 else pick
    }

    /** Stores songs as the play list playListId with the playing position. */
    @JvmStatic
    fun saveQueue(playListId: Int, songs: List<SongBean>, playPosition: Int): Job = saveScope.launch {
        PlayListManager.insert(PlayList(playListId, songs, playPosition))
    }
}
