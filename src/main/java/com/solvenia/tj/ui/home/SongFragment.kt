/*
 * Shows the local song list on the home screen, with a header that doubles as the empty view, a
 * text filter, a sort dialog and per-row actions that hand songs to MusicPlayer or its service.
 * The view model owns the full list in songList, while the adapter holds what is shown, which may
 * be a keyword-filtered subset, and its position field marks the playing row. List data arrives
 * through handleEvent after viewModel.loadSongList, which is started from initView, from a sticky
 * EventBus message or from a songUpdate event. Events received in onReceiveEvent then move the
 * highlighted row or patch single rows in place.
 */
package com.solvenia.tj.ui.home

import android.os.RemoteException
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.base.BaseFragment
import com.common.frame.base.setHtmlText
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.debugLog
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.hjq.toast.Toaster
import com.solvenia.tj.MyApp
import com.solvenia.tj.R
import com.solvenia.tj.adapter.SongAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.getPlaySort
import com.solvenia.tj.constant.setExperienceTips
import com.solvenia.tj.constant.songSortOrder
import com.solvenia.tj.databinding.FragmentSongBinding
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.ui.add.AddMusicActivity
import com.solvenia.tj.ui.manage.ManageSongActivity
import com.solvenia.tj.ui.search.SearchActivity
import com.solvenia.tj.widget.SetSongSortDialog
import com.solvenia.tj.widget.SongMoreActionDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.MusicPlayer

@BindEventListener
class SongFragment : BaseFragment<HomeViewModel, FragmentSongBinding>() {

    /**
     * Stays true when initView runs before MyApp.requestViVoMusicFinish is set, so that
     * onMessageEvent performs the first load instead.
     */
    private var isFirstLoadSongData = true
    /**
     * Assigned in initView; initListener and the event handlers read it, so they depend on
     * initView having run first.
     */
    lateinit var adapter: SongAdapter

    override fun layoutId() = R.layout.fragment_song

    override fun initData() {}

    override fun initView() {
        adapter = SongAdapter()
        binding.songList.adapter = adapter
        binding.songList.cancelAnimator()

        val headerView = layoutInflater.inflate(R.layout.layout_search_header, binding.songList, false)
        val addButton = headerView.findViewById<View>(R.id.add_button)
        val searchLayout = headerView.findViewById<View>(R.id.search_layout)
        val addTips = headerView.findViewById<View>(R.id.add_tips)
        val addLayout = headerView.findViewById<View>(R.id.add_layout)
        val searchButton = headerView.findViewById<View>(R.id.search_button)
        val searchEdit = headerView.findViewById<EditText>(R.id.search_edit)
        mutableListOf(addButton, addTips).setSingleClick { navigateTo(AddMusicActivity::class.java) }
        searchEdit.hint = appInfo.dataDictionary.searchdesc

        val experienceTips = headerView.findViewById<TextView>(R.id.tvExperienceTips)
        experienceTips.setExperienceTips()

        // With a search hint configured but home search disabled, the add entry replaces the search bar
        val showSearch = !appInfo.dataDictionary.searchdesc.isNullOrBlank()
                && !appInfo.dataDictionary.showhomesearch
        searchLayout.isVisible = !showSearch
        addTips.isVisible = !showSearch
        addLayout.isVisible = showSearch
        searchButton.setSingleClick {
            val keyword = searchEdit.text.toString()
            navigateTo(SearchActivity::class.java, "keyword" to if (keyword.isBlank()) appInfo.dataDictionary.searchword else keyword)
            NetManager.save("首页在线搜歌")
        }

        // The header is the adapter's empty view, so the add and search entry only shows while the
        // list is empty.
        adapter.setEmptyView(headerView)

        // If the flag is not yet set, the load is deferred to the sticky event handled in
        // onMessageEvent.
        if (MyApp.requestViVoMusicFinish){
            isFirstLoadSongData = false
            viewModel.loadSongList()
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from this fragment's adapter field, which the parameter of the same
        // name shadows.
        val item = this.adapter.getItem(position)
        when (view.id) {
            R.id.play_next_button -> PermissionManager.requireNotificationService {
                MusicPlayer.addNext(item)
                Toaster.show("已添加到下一首播放")
            }

            R.id.play_start_button -> PermissionManager.requireNotificationService {
                try {
                    // Queues the adapter's current list, which may be filtered, starting at the
                    // tapped index, so playback follows what the user sees.
                    MusicPlayer.service?.addSongsAt(this.adapter.data, position, -1)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            R.id.more_button -> SongMoreActionDialog(item).setOnSongActionListener {
                onRemove { deleteSong(item) }
            }.show(this@SongFragment)

            R.id.top_text -> {
                // Move the song to the top and keep the playing position on the same song
                this.adapter.let {
                    if (position > 0) {
                        // The moved song gets a position value one above the current maximum, for
                        // example 8 when the largest is 7, and updateSong persists it.
                        val maxPosition = it.data.maxBy { s -> s.position }
                        item.position = maxPosition.position + 1
                        it.data.removeAt(position)
                        it.data.add(0, item)
                        // The view-model list is reordered the same way so that Play all queues
                        // the song first as well.
                        viewModel.songList.run { remove(item); add(0, item) }
                        // Worked cases: the playing row follows the move to 0; playing at 3 with
                        // the tapped row at 1 stays 3, because one row left from above and one was
                        // inserted above; playing at 2 with the tapped row at 5 becomes 3, because
                        // a row was inserted above it. A negative value means nothing is playing
                        // and is kept.
                        it.position = if (it.position != position) {
                            if (position < it.position || it.position < 0) {
                                it.position
                            } else {
                                it.position + 1
                            }
                        } else {
                            0
                        }
                        it.notifyDataSetChanged()
                        SongManager.updateSong(item)
                    }
                }
            }

            R.id.delete_button -> {
                // The first tap only asks for confirmation
                val textView = view as? TextView
                if (textView != null) {
                    // Any other label, including the confirmation text set on the first tap, goes
                    // on to delete the song.
                    if (textView.text == "删除") {
                        textView.text = "确认删除"
                    } else {
                        deleteSong(item)
                    }
                }
            }
        }

    }

    fun deleteSong(item: SongBean) {
        try {
            MusicPlayer.service?.playNow(item)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        // Deletion goes through the view model with a one-element list.
        viewModel.deleteSongList(mutableListOf(item))
    }

    override fun initListener() {
        mutableListOf(binding.ivPlay, binding.tvAllSongNum).setSingleClick {
            PermissionManager.requireNotificationService {
                try {
                    // Play all queues the full view-model list, ignoring any keyword filter shown
                    // in the adapter.
                    MusicPlayer.service?.replaceQueue(viewModel.songList, true, 0, -1)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
        binding.sortButton.setSingleClick {
            navigateTo(ManageSongActivity::class.java)
        }

        binding.filterButton.setSingleClick {
            val dialog = SetSongSortDialog(songSortOrder)
            dialog.setListener {
                songSortOrder = it
                // The whole list is re-sorted with the newly chosen order and written back through
                // SongManager before any filtering.
                var result = viewModel.songList.getPlaySort()
                SongManager.updateSongList(result)
                // Play all queues the view-model list: it takes the new order too.
                viewModel.songList.run { clear(); addAll(result) }
                val keyword = binding.etSearch.text.toString()
                if (keyword.isNotBlank()) {
                    // The search keyword is then applied again, so the displayed list keeps both
                    // the new order and the current filter.
                    result = result.filter { song -> song.name.contains(keyword) }
                }

                MusicPlayer.getPlayingMusic()?.let { song ->
                    adapter.position = result.indexOfFirst { it.songId == song.songId }
                }
                adapter.setList(result)
            }
            dialog.show(this@SongFragment)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each change of the text filters the full view-model list; an empty text matches
                // every song, which restores the complete list.
                val result = viewModel.songList.filter { it.name.contains(s.toString()) }

                MusicPlayer.getPlayingMusic()?.let { song ->
                    adapter.position = result.indexOf(song)
                }
                adapter.setList(result)
            }
        })
    }

    private fun setSongNumText(songNum: Int) {
        // Also pushes the count into tab 0 of the parent, but only when that parent is a
        // HomeFragment.
        binding.tvAllSongNum.setHtmlText(com.common.frame.extension.getString(R.string.song_num_format, songNum))
        (parentFragment as? HomeFragment)?.apply {
            setTabContent(0, "歌曲$songNum")
        }
    }

    override fun handleEvent(action: String, result: Any) {
        if (action == "loadSongList") {
            // The result for this action is cast unchecked to a list of SongBean.
            val list = result as MutableList<SongBean>
            MusicPlayer.getPlayingMusic()?.let { song ->
                adapter.position = list.indexOfFirst { it.songId == song.songId }
            }
            adapter.setList(list)
            setSongNumText(list.size)
            // The search bar is hidden for an empty list, where the header empty view offers its
            // own entry instead.
            binding.llSearch.isGone = list.isEmpty()
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "songUpdate" -> {
                // A payload that is missing or not a Boolean counts as true.
                val updateAll = (data as? Boolean) ?: true
                viewModel.loadSongList(updateAll)
            }
            "playSongChange" -> {
                val musicId = data as? SongBean
                musicId?.let { it ->
                    val index = adapter.data.indexOfFirst { data -> data.songId == it.songId }
                    adapter.setPosition(index)
                    adapter.notifyDataSetChanged()
                    binding.songList.scrollToPosition(index)
                }
            }
            "songInfoUpdate" -> {
                // Only the displayed fields are copied onto the existing row object, and a single
                // row is redrawn instead of the whole list.
                val songInfo = data as? SongBean
                songInfo?.let {
                    val index = adapter.data.indexOfFirst { data -> data.songId == it.songId }
                    // Songs not in the adapter, for example because the filter removed them, are
                    // ignored.
                    if (index >= 0) {
                        adapter.data[index].let { song ->
                            song.name = songInfo.name
                            song.author = songInfo.author
                            song.coverUrl = songInfo.coverUrl
                            song.lyrics = songInfo.lyrics
                            song.lyricsOffset = songInfo.lyricsOffset
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
            }

            "playlist" -> {
                MusicPlayer.getPlayingMusic()?.let {
                    // Re-syncs the highlight with whatever MusicPlayer reports as playing, looked
                    // up by songId.
                    val index = adapter.data.indexOfFirst { data -> data.songId == it.songId }
                    debugLog("Song position:${index}", "#####")
                    adapter.setPosition(index)
                    adapter.notifyDataSetChanged()
                    binding.songList.scrollToPosition(index)
                }
            }
            else -> {}
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Loads the list here only when initView skipped it; the flag is not cleared in this
        // method, so later sticky messages load the list again.
        if (isFirstLoadSongData){
            viewModel.loadSongList()
        }
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(msg)
    }
}
