/*
 * The fragment asks HomeViewModel for the menus, and the answer comes back through handleEvent
 * under the action loadSongMenuList, which fills the adapter and updates the parent's tab label.
 * onReceiveEvent triggers the same reload when menus or songs change. A new sort choice is stored
 * in songMenuSortOrder before the reload is asked for.
 */
package com.solvenia.tj.ui.home

import android.widget.TextView
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.solvenia.tj.R
import com.solvenia.tj.adapter.SongMenuAdapter
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.constant.songMenuSortOrder
import com.solvenia.tj.databinding.FragmentSongMenuBinding
import com.solvenia.tj.ui.manage.ManageSongMenuActivity
import com.solvenia.tj.ui.song.AddEditSongMenuActivity
import com.solvenia.tj.ui.song.SongMenuDetailActivity
import com.solvenia.tj.widget.SetSongSortDialog

/**
 * The home screen's song menu page: the menus (each opening SongMenuDetailActivity), new menu,
 * manage, and the menus' sort order (songMenuSortOrder, see getSongMenuSort).
 */
@BindEventListener
class SongMenuFragment : BaseFragment<HomeViewModel, FragmentSongMenuBinding>() {

    /**
     * Created in initView; initListener and handleEvent use it, so they have to run after
     * initView.
     */
    lateinit var adapter: SongMenuAdapter

    override fun layoutId() = R.layout.fragment_song_menu

    override fun initView() {
        adapter = SongMenuAdapter()
        binding.menuRecyclerView.adapter = adapter
        // The empty view's button opens the same new-menu page as firstMenuItem.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.b_add_data, binding.menuRecyclerView, false).apply {
            findViewById<TextView>(R.id.btn_add).apply {
                text = "新建歌单"
                setSingleClick { navigateTo(AddEditSongMenuActivity::class.java) }
            }
        })
    }

    override fun initData() {
        viewModel.loadSongMenuList()
    }

    override fun initListener() {
        binding.firstMenuItem.setSingleClick { navigateTo(AddEditSongMenuActivity::class.java) }
        binding.secondMenuItem.setSingleClick { navigateTo(ManageSongMenuActivity::class.java) }
        binding.thirdMenuItem.setSingleClick {
            SetSongSortDialog(songMenuSortOrder).apply {
                setListener {
                    songMenuSortOrder = it
                    // Reloads pass false here and in onReceiveEvent, unlike the plain call in
                    // initData; what the flag changes is up to HomeViewModel.
                    viewModel.loadSongMenuList(false)
                }
            }.show(this)
        }
        adapter.setOnItemClickListener { position: Int ->
            navigateTo(SongMenuDetailActivity::class.java, "data" to adapter.getItem(position))
        }
    }

    override fun handleEvent(action: String, result: Any) {
        if (action == "loadSongMenuList") {
            @Suppress("UNCHECKED_CAST")
            val list = result as List<SongMenuData>
            // With as?, a parent other than HomeFragment leaves the label unchanged; three menus
            // give the label 歌单3.
            adapter.setList(list)
            // Tab 1 is the menu tab, and its label carries the count, as the song tab's does.
            (parentFragment as? HomeFragment)?.setTabContent(1, "歌单${list.size}")
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        // Menus change, and deleted or edited songs change the menus' songs.
        if (code == "songMenuUpdate" || code == "songUpdate") {
            viewModel.loadSongMenuList(false)
        }
    }
}
