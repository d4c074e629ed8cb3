/*
 * Shows one song menu, passed in as the "data" extra, as a sorted song list in SongAdapter, and
 * the player's current queue as a snapping horizontal strip in PlayAdapter. Taps on rows, buttons
 * and the strip go to MusicPlayer or its musicService to queue or play songs, or to dialogs and
 * the view model for sorting, adding and deleting. String-coded events arriving in onReceiveEvent
 * keep both lists, the song count, the cover and the play-state icon in step with the player and
 * the database. The held SongMenuData is changed in place next to adapter.data, so its songList,
 * sort order and menu fields always reflect what the screen shows. The title-fade listener is
 * attached in onResume and detached in onPause.
 */
package com.solvenia.tj.ui.song

import android.os.RemoteException
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseActivity
import com.common.frame.base.loadImage
import com.common.frame.base.loadImg
import com.common.frame.base.setHtmlText
import com.common.frame.extension.debugLog
import com.common.frame.extension.getString as getResString
import com.common.frame.extension.intentExtras
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.PlayAdapter
import com.solvenia.tj.adapter.SongAdapter
import com.solvenia.tj.bean.PlayList
import com.solvenia.tj.bean.PlayStatusEvent
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.constant.getPlaySort
import com.solvenia.tj.constant.playReport
import com.solvenia.tj.databinding.ActivitySongMenuDetailBinding
import com.solvenia.tj.db.SongMenuManager
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.ui.home.HomeViewModel
import com.solvenia.tj.ui.manage.ManageSongActivity
import com.solvenia.tj.ui.play.PlayMusicDialog
import com.solvenia.tj.widget.PlayListDialog
import com.solvenia.tj.widget.SetSongSortDialog
import com.solvenia.tj.widget.SongCoverDialog
import com.solvenia.tj.widget.SongListDialog
import com.solvenia.tj.widget.SongMoreActionDialog
import com.solvenia.tj.widget.SongMoreActionDialog.OnSongActionListener
import kotlin.math.abs
import kotlinx.coroutines.launch
import player.MusicPlayer

@BindEventListener
class SongMenuDetailActivity : BaseActivity<HomeViewModel, ActivitySongMenuDetailBinding>() {

    /**
     * When the extra is missing, every block guarded by data?.let does nothing and the song list
     * stays on its empty view.
     */
    private val data: SongMenuData? by intentExtras("data")
    lateinit var adapter: SongAdapter
    lateinit var playAdapter: PlayAdapter

    override fun initView() {
        adapter = SongAdapter()
        adapter.isCanLeftSwipe = false
        binding.rvSong.adapter = adapter
        // The empty view's add button runs addSong, the same path as ivAddSong, so an empty menu
        // can be filled from here.
        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.b_add_data,
                binding.rvSong,
                false
            ).apply {
                findViewById<View>(R.id.btn_add).setSingleClick {
                    addSong()
                }
            })
        data?.let {
            setData(it.songMenu)
            binding.tvAllSongNum.setHtmlText(getResString(R.string.songCount, it.songList.size))
            // Rows are ordered by getPlaySort using the sort order stored on the menu, so the
            // screen opens in the order the user last picked.
            adapter.setList(it.songList.getPlaySort(it.songMenu.songSortOrder))
        }

        playAdapter = PlayAdapter()
        binding.rvPlayList.adapter = playAdapter
        // The snap helper makes the strip settle on one item, which the scroll listener below then
        // treats as the chosen song.
        PagerSnapHelper().attachToRecyclerView(binding.rvPlayList)
        val playList = MusicPlayer.getPlayList()
        setPlayList(playList)
        // With no current song, the status icon and the small cover keep their layout defaults.
        MusicPlayer.getPlaySong()?.let {
            binding.ivStatus.isSelected = MusicPlayer.isPlaying()
            binding.ivSongCover.loadImage(it.coverUrl, R.drawable.ic_song_cover_default)
        }
    }

    override fun initListener() {
        binding.ivTitleLeft.setSingleClick {
            finish()
        }
        binding.llSetSort.setSingleClick {
            data?.let {
                val dialog = SetSongSortDialog(it.songMenu.songSortOrder)
                // The new order is written to the menu and saved in a lifecycle-bound coroutine.
                // The list is re-sorted from data.songList rather than adapter.data, so every sort
                // starts from the same source list.
                dialog.setListener { sortOrder: Int ->
                    it.songMenu.songSortOrder = sortOrder
                    lifecycleScope.launch { SongMenuManager.update(listOf(it.songMenu)) }
                    adapter.setList(it.songList.getPlaySort(sortOrder))
                }
                dialog.show(this)
            }
        }
        binding.ivAddSong.setSingleClick {
            addSong()
        }
        binding.ivPlayAll.setSingleClick {
            data?.let {
                // The queue is built from adapter.data, so playback follows the order currently on
                // screen.
                val list = PlayList(it.songMenu.songMenuId, adapter.data)
                try {
                    // musicService is nullable, so a missing service skips the call; a
                    // RemoteException from the service is only printed.
                    MusicPlayer.musicService?.addSongsAt(
                        list.songList,
                        list.playPosition,
                        list.playListId
                    )
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
        binding.ivEditMenu.setSingleClick {
            navigateTo(
                AddEditSongMenuActivity::class.java,
                "data" to data?.songMenu
            )
        }
        binding.ivDeleteSong.setSingleClick {
            navigateTo(ManageSongActivity::class.java, "data" to data)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.play_start_button -> {
                    // Playback waits for the notification-service check. It then hands the whole
                    // displayed list to the service, starting at the tapped position and tagged
                    // with this menu's id.
                    PermissionManager.requireNotificationService {
                        data?.let { menu ->
                            try {
                                MusicPlayer.musicService?.addSongsAt(
                                    adapter.data,
                                    position,
                                    menu.songMenu.songMenuId
                                )
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                R.id.more_button -> {
                    SongMoreActionDialog(
                        song = item,
                        canDeleteSong = true
                    ).setOnSongActionListener(
                        object : OnSongActionListener {
                            // The delete uses item, captured from the tapped row, not the song
                            // argument.
                            override fun onDeleteSong(song: SongBean?) {
                                data?.let {
                                    // No row is removed here; this screen drops rows only in the
                                    // songMenuUpdate list branch of onReceiveEvent.
                                    viewModel.deleteSongListFromMenu(it.songMenu.songMenuId, item)
                                }
                            }
                        }
                    ).show(this)
                }
                R.id.play_next_button -> PermissionManager.requireNotificationService {
                    MusicPlayer.addNext(item)
                    Toaster.show("已添加到下一首播放")
                }
                R.id.delete_button -> {
                    data?.let {
                        viewModel.deleteSongListFromMenu(it.songMenu.songMenuId, item)
                    }
                }
            }
        }

        binding.rvPlayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // findFirstCompletelyVisibleItemPosition returns NO_POSITION while no item is
                // fully on screen, for example mid-swipe, and that case is ignored.
                val index =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (index != RecyclerView.NO_POSITION) {
                    // Only a settled scroll counts, and the song plays only if it differs from the
                    // current one, so settling on the playing song does not restart it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val song = (recyclerView.adapter as PlayAdapter).getItem(index)
                        if (MusicPlayer.getPlaySong()?.songId != song.songId) {
                            try {
                                // The index is usable as a player position because playAdapter
                                // holds MusicPlayer.getPlayList() in the same order.
                                MusicPlayer.musicService?.play(song, index)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
        binding.ivPlayList.setSingleClick {
            PlayListDialog().show(this)
        }
        binding.llPlayList.setSingleClick {
            MusicPlayer.getPlaySong()?.let {
                PlayMusicDialog().show(this)
            }
        }
        // Tapping a strip item opens the player dialog only while a current song exists.
        playAdapter.setOnItemClickListener { _: Int ->
            MusicPlayer.getPlaySong()?.let {
                PlayMusicDialog().show(this)
            }
        }
        binding.ivStatus.setSingleClick {
            MusicPlayer.playPause()
        }
        binding.ivSongCover.setSingleClick {
            MusicPlayer.getPlaySong()?.let {
                SongCoverDialog(it).apply {
                    setListener { _ ->
                    }
                }.show(this)
            }
        }
    }

    /**
     * A picked song is inserted at index 0 of both data.songList and adapter.data so the two lists
     * stay aligned. It goes to the top whatever sort order is set. notifyDataSetChanged is needed
     * because the list was changed directly, not through the adapter.
     */
    private fun addSong() {
        val dialog = SongListDialog(data)
        dialog.setListener {
            data?.songList?.add(0, it)
            adapter.data.add(0, it)
            adapter.notifyDataSetChanged()
            binding.tvAllSongNum.setHtmlText(
                getResString(
                    R.string.songCount, adapter.itemCount
                )
            )
        }
        dialog.show(this)
    }

    private fun setData(songMenu: SongMenuBean) {
        binding.ivCover.loadImg(songMenu.coverPath)
        binding.tvSongMenuTitle.text = songMenu.name
        binding.tvSongMenuDesc.text = songMenu.desc
    }

    // Fades the title bar in as the app bar collapses
    private var offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val alphaFloat = abs(verticalOffset).toFloat() / abs(binding.abl.totalScrollRange)
            // The app bar reports offsets from 0 down to minus totalScrollRange. With a range of
            // 300 and an offset of -150, the title alpha is 0.5; at -300, when fully collapsed, it
            // is 1.
            binding.tlTitle.alpha = alphaFloat
        }

    /**
     * An empty queue shows the tvPlayName text in place of the strip. The strip is then scrolled
     * to the player's position so the current song is the one in view.
     */
    private fun setPlayList(playList: MutableList<SongBean>) {
        binding.tvPlayName.visibility = if (playList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvPlayList.visibility = if (playList.isEmpty()) View.GONE else View.VISIBLE
        playAdapter.setList(playList)
        debugLog("Main position:${MusicPlayer.getPlayPosition()}", "#####")
        binding.rvPlayList.scrollToPosition(MusicPlayer.getPlayPosition())
    }

    /**
     * The parameter data shadows the activity's field, which is why the menu is reached through
     * this.data below.
     */
    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "playlist" -> {
                MusicPlayer.getPlayPosition()
                val playList = MusicPlayer.getPlayList()
                setPlayList(playList)
            }
            "playStatusChange" -> {
                updatePlayStatus((data as PlayStatusEvent).isPlaying)
            }
            "playSongChange" -> {
                // as? turns a missing or non-song payload into a null URL, so the default cover is
                // shown.
                binding.ivSongCover.loadImage((data as? SongBean)?.coverUrl, R.drawable.ic_song_cover_default)
                binding.rvPlayList.scrollToPosition(MusicPlayer.getPlayPosition())
            }
            "songMenuUpdate" -> {
                // Only this menu's edit: the screen and its menu take it, so a later edit or sort
                // starts from it.
                if (data is SongMenuBean && data.songMenuId == this.data?.songMenu?.songMenuId) {
                    setData(data)
                    this.data?.songMenu?.apply { name = data.name; desc = data.desc; coverPath = data.coverPath }
                } else if (data is List<*>) {
                    this.data?.songList?.removeAll(data as Collection<SongBean>)
                    adapter.data.removeAll(data as Collection<SongBean>)
                    adapter.notifyDataSetChanged()
                    binding.tvAllSongNum.setHtmlText(
                        getResString(
                            R.string.songCount,
                            adapter.data.size
                        )
                    )
                }
            }
            "songInfoUpdate" -> {
                // Name, author and cover are copied into both the queue strip and the menu list.
                // Each loop stops at its first match, so if the same songId appears twice in one
                // list, only the first row is refreshed.
                if (data is SongBean) {
                    for (i in playAdapter.data.indices) {
                        val playSong = playAdapter.getItem(i)
                        if (data.songId == playSong.songId) {
                            playSong.name = data.name
                            playSong.author = data.author
                            playSong.coverUrl = data.coverUrl
                            playAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                    for (i in adapter.data.indices) {
                        val song = adapter.getItem(i)
                        if (data.songId == song.songId) {
                            song.name = data.name
                            song.author = data.author
                            song.coverUrl = data.coverUrl
                            adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        }
    }

    private fun updatePlayStatus(isPlaying: Boolean){
        if (isPlaying) {
            // playReport runs each time a status event reports playing, not only on the first
            // start.
            playReport()
        }
        binding.ivStatus.isSelected = isPlaying
    }

    override fun initData() {
    }

    override fun layoutId(): Int = R.layout.activity_song_menu_detail

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun onPause() {
        super.onPause()
        // Detaching here and reattaching in onResume keeps one listener on the app bar, active
        // only while the screen is in the foreground.
        binding.abl.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        binding.abl.addOnOffsetChangedListener(offsetChangedListener)
    }
}
