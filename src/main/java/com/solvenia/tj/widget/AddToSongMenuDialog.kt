/*
 * A bottom dialog that lists the song menus from SongMenuManager. Picking one inserts a
 * SongMenuList row for each song into that menu through SongMenuListManager. It then shows a
 * toast, posts "songMenuUpdate" and closes. The songs arrive as a parcelable list in
 * dialogArgument and are read back lazily from arguments. newMenuText opens the menu editor.
 */
package com.solvenia.tj.widget

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.loadImg
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.bean.SongMenuList
import com.solvenia.tj.databinding.DialogAddToSongMenuBinding
import com.solvenia.tj.databinding.ItemAddToSongMenuBinding
import com.solvenia.tj.db.SongMenuListManager
import com.solvenia.tj.db.SongMenuManager
import com.solvenia.tj.ui.song.AddEditSongMenuActivity
import kotlinx.coroutines.launch

/** Adds songs to a song menu chosen from the list (or a new one, made in AddEditSongMenuActivity). */
class AddToSongMenuDialog : BaseDialogFragment<DialogAddToSongMenuBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps them. */
    @Suppress("UNCHECKED_CAST")
    private val songs: List<SongBean> by lazy { arguments?.get("songs") as List<SongBean> }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(songs: List<SongBean>) : this() {
        // putParcelableArrayList takes an ArrayList, hence the copy of the given list; this call
        // needs SongBean to be Parcelable.
        dialogArgument.putParcelableArrayList("songs", ArrayList(songs))
    }

    /**
     * A single song becomes a list of one, so a pick inserts one row.
     */
    constructor(song: SongBean) : this(listOf(song))

    private class MenuAdapter : BaseAdapter<SongMenuData, ItemAddToSongMenuBinding>(R.layout.item_add_to_song_menu) {
        override fun convert(holder: BaseDataBindingHolder<ItemAddToSongMenuBinding>, item: SongMenuData) {
            holder.dataBinding?.run {
                ivCover.loadImg(item.songMenu.coverPath)
                nameView.text = item.songMenu.name
                // Shows how many songs the menu holds; for example, 12 songs give "12首".
                countView.text = "${item.songList.size}首"
            }
        }
    }

    private val adapter = MenuAdapter()

    override fun getLayoutId() = R.layout.dialog_add_to_song_menu

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        binding.recyclerView.adapter = adapter
        binding.newMenuText.setSingleClick { navigateTo(AddEditSongMenuActivity::class.java) }
        adapter.setOnItemClickListener { position: Int ->
            val menu = adapter.getItem(position)
            lifecycleScope.launch {
                // Builds one row per song with the picked menu's id: three songs give three
                // SongMenuList rows for the same songMenuId.
                SongMenuListManager.insert(songs.map { SongMenuList(menu.songMenu.songMenuId, it.songId) })
                // The toast, the event and dismiss come only after insert has returned.
                Toaster.show("已添加到歌单")
                postEvent("songMenuUpdate")
                dismiss()
            }
        }
    }

    /** The menus are read on each resume, so one made through newMenuText is there on return. */
    override fun onResume() {
        super.onResume()
        // setList replaces the rows with the list read on this resume.
        lifecycleScope.launch { adapter.setList(SongMenuManager.getSongMenuList()) }
    }
}
