/*
 * Keeps the home screen's local song list in step with the database managers and the music player,
 * and reports results through setDataEvent and postEvent tags. Most methods start a job with
 * launchUI, wrap a manager result in a flow moved to IO with flowIO, often show loading with
 * showLoad, and act on the collected value. songList is the shared in-memory copy: loadSongList
 * fills it, and addToPlayList and getPlaySortList read it, so both see nothing until a load has
 * completed.
 */
package com.solvenia.tj.ui.home

import android.os.RemoteException
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.flowIO
import com.common.frame.extension.postEvent
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.tj.bean.PlayList
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuList
import com.solvenia.tj.constant.Constant
import com.solvenia.tj.constant.getPlaySort
import com.solvenia.tj.constant.getSongMenuSort
import com.solvenia.tj.constant.showExperienceTips
import com.solvenia.tj.db.PlayListManager
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.db.SongMenuListManager
import com.solvenia.tj.db.SongMenuManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import player.MusicPlayer

class HomeViewModel : BaseViewModel() {

    //本地歌曲
    val songList: MutableList<SongBean> = ArrayList()

    /**
     * 更新歌曲
     */
    fun updateSong(item: SongBean): Job {
        return updateSongList(listOf(item))
    }

    /**
     * 更新歌曲
     */
    fun updateSongList(list: List<SongBean>): Job {
        return launchUI {
            // After the update is collected, loadSongList starts a separate job to refresh
            // songList, and the returned Job does not wait for that reload.
            flowOf(SongManager.updateList(list))
                .flowIO()
                .showLoad()
                .collect {
                    loadSongList()
                }
        }
    }

    /**
     * 将播放列表设置为本地歌曲列表
     */
    fun addToPlayList(id: Int, position: Int): Job {
        return launchUI {
            // With no loaded songs there is nothing to store or queue, so the job ends before
            // touching the database.
            if (songList.isEmpty())return@launchUI
            // The whole current songList is stored under the given id, then handed to the player
            // service; if the service is null, only the database row is written.
            var item = PlayList(id, songList)
            flowOf(PlayListManager.insert(item))
                .flowIO()
                .showLoad()
                .collect {
                    try {
                        MusicPlayer.service?.addSongs(songList)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * 歌曲添加到播放列表中下一首播放或者最后一首播放
     */
    fun addToPlayList(item: SongBean, isNextPlay: Boolean = false): Job {
        return launchUI {
            // The slot is read once before the flow, and the song is stored at the position the
            // manager reports as next.
            var position = SongManager.getNextPlayPosition()
            flowOf(position)
                .map {
                    // These fields are set on the passed object itself, so the caller's SongBean
                    // carries the queue position and the in-list flag afterwards.
                    item.playPosition = it
                    item.isInPlayList = true
                    SongManager.insert(item)
                }
                .flowIO()
                .collect {
                    // Only the next-play path shows a toast; a RemoteException on the append path
                    // is printed and otherwise ignored.
                    if (isNextPlay) {
                        MusicPlayer.enqueueFirst(item)
                        Toaster.show("已添加到下一首播放")
                    } else {
                        try {
                            MusicPlayer.service?.addToQueue(item)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
        }
    }

    fun addToSongMenu(position: Int, item: SongMenuList): Job {
        return launchUI {
            flowOf(SongMenuListManager.insert(item))
                .flowIO()
                .showLoad()
                .collect {
                    // position is sent back with the tag so the UI can find the row that was added
                    // to a menu.
                    setDataEvent(position, "addToSongMenu")
                    postEvent("songMenuUpdate")
                }
        }
    }

    /**
     * 删除歌曲
     */
    fun deleteSongList(list: List<SongBean>): Job {
        return launchUI {
            // Database rows are removed before the flow starts; files are deleted only after the
            // events are posted.
            SongManager.delete(list)
            flowOf(Unit)
                .flowIO()
                .showLoad()
                .collect {
                    postEvent("songUpdate", false)
                    postEvent("deleteSong")
                    setDataEvent(list, "deleteSongList")
                    list.forEach {
                        // A song under Constant.parentAudioPath loses its file, while a song
                        // stored elsewhere keeps its file and only loses its database row.
                        if (it.path.startsWith(Constant.parentAudioPath)) {
                            //只删除应用音频目录下的文件
                            FileUtil.deleteFile(it.path)
                        }
                    }
                }
        }
    }

    /**
     * 从收藏中删除歌曲
     */
    fun deleteSongListFromMenu(songMenuId: Int, item: SongBean) {
        // Delegates to the list overload; the Job it returns is dropped here.
        deleteSongListFromMenu(songMenuId, mutableListOf(item))
    }

    /**
     * 从收藏列表中删除歌曲
     */
    fun deleteSongListFromMenu(songMenuId: Int, list: List<SongBean>): Job {
        return launchUI {
            var cacheList = ArrayList<SongMenuList>()
            list.forEach {
                // Each removal key pairs the menu id with a song id, e.g. menu 3 with songs 10 and
                // 11 gives (3,10) and (3,11).
                cacheList.add(SongMenuList(songMenuId, it.songId))
            }
            SongMenuListManager.delete(cacheList)
            flowOf(Unit)
                .flowIO()
                .showLoad()
                .collect {
                    postEvent("songMenuUpdate", list)
                    // it is Unit here; the song list itself travels with the songMenuUpdate event.
                    setDataEvent(it, "deleteSongListFromMenu")
                }
        }
    }

    /**
     * 获取本地音乐
     */
    fun loadSongList(isPlay: Boolean = false): Job {
        return launchUI {
            flowOf(SongManager.getAll())
                .flowIO()
                .showLoad()
                .collect {
                    songList.clear()
                    // A null result leaves songList empty and posts no loadSongList event below.
                    songList.addAll(it ?: ArrayList())
                    //如果show了一次还有大于1首的歌曲，就不再显示了
                    if (showExperienceTips && songList.size > 1) {
                        showExperienceTips = false
                    }
                    it?.let { list ->
                        setDataEvent(list, "loadSongList")
                    }
                }
        }
    }

    /**
     * 需要排序的播放列表
     */
    fun getPlaySortList(): List<SongBean> {
        // Pinned songs are collected apart so they always come before unpinned ones, whatever each
        // group's sort order is.
        var top = mutableListOf<SongBean>()
        songList.forEach {
            if (it.isTop) {
                top.add(it)
            }
        }
        val list = mutableListOf<SongBean>()
        songList.forEach {
            if (!it.isTop) {
                list.add(it)
            }
        }
        var cacheDateSort = mutableListOf<SongBean>()
        // Example: songs A (pinned), B and C (pinned) give [A, C] sorted with isTop = true, then
        // [B] sorted with the default order.
        cacheDateSort.addAll(top.getPlaySort(isTop = true))
        cacheDateSort.addAll(list.getPlaySort())
        return cacheDateSort
    }

    /**
     * 获取歌单列表
     * 并且排序
     */
    fun loadSongMenuList(showLoading: Boolean = true): Job {
        return launchUI {
            flowOf(SongMenuManager.getSongMenuList())
                .flowIO()
                .showLoad(showLoading)
                .collect {
                    // The menu list is sorted with getSongMenuSort before it reaches the UI.
                    setDataEvent(it.getSongMenuSort(), "loadSongMenuList")
                }
        }
    }

}
