package com.solvenia.tj.db

import com.solvenia.tj.bean.PlayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The stored play queues, one row per playListId. */
object PlayListManager {
    private val dao get() = AppDb.instance.playListDao()

    /** Stores the queue, replacing the one stored before for the same playListId. */
    suspend fun insert(item: PlayList): Long {
        if (item.id == 0) dao.getById(item.playListId)?.let { item.id = it.id }
        item.timestamp = System.currentTimeMillis()
        return dao.insert(item)
    }

    suspend fun getById(playListId: Int): PlayList? = dao.getById(playListId)

    /**
     * Reads the queue stored for playListId and hands it to callback on the main thread (the
     * music service restores its queue this way); nothing is called when none is stored.
     */
    fun getById(playListId: Int, callback: (PlayList) -> Unit): Job = SongManager.scope.launch {
        val list = dao.getById(playListId) ?: return@launch
        withContext(Dispatchers.Main) { callback(list) }
    }
}
