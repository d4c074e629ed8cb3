package com.solvenia.tj.widget

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.postEvent
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.SongListAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.bean.SongMenuList
import com.solvenia.tj.databinding.DialogSongListBinding
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.db.SongMenuListManager
import kotlinx.coroutines.launch

/**
 * Picks songs of the library to add to a song menu: the library is listed, the menu's songs marked
 * apart; a tap on another song stores it in the menu and hands it to the listener.
 */
class SongListDialog : BaseDialogFragment<DialogSongListBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps it. */
    private val data: SongMenuData? by lazy { arguments?.get("data") as? SongMenuData }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(data: SongMenuData?) : this() {
        dialogArgument.putParcelable("data", data)
    }

    private var listener: ((SongBean) -> Unit)? = null

    fun setListener(listener: (song: SongBean) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_song_list

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        val menu = data ?: return
        val adapter = SongListAdapter()
        adapter.songList = menu.songList.toMutableList()
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch { adapter.setList(SongManager.getAll()) }
        adapter.setOnItemClickListener { position: Int ->
            val song = adapter.getItem(position)
            if (adapter.songList.any { it.songId == song.songId }) {
                Toaster.show("歌曲已在歌单中")
            } else {
                lifecycleScope.launch {
                    SongMenuListManager.insert(SongMenuList(menu.songMenu.songMenuId, song.songId))
                    adapter.songList.add(song)
                    adapter.notifyItemChanged(position)
                    listener?.invoke(song)
                    postEvent("songMenuUpdate")
                }
            }
        }
    }
}
