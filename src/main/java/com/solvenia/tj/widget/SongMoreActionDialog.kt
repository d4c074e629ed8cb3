package com.solvenia.tj.widget

import android.view.Gravity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.loadImage
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogSongMoreActionBinding
import com.solvenia.tj.databinding.ItemSongMoreActionBinding
import com.solvenia.tj.manager.DialogManager

/**
 * A song's more actions (remove, edit info, lyrics error). Listeners are set either in a block
 * (onRemove, onEditInfo, onLyricsError) or through OnSongActionListener. canDeleteSong is set when
 * the song is shown in a song menu: remove then takes it out of the menu.
 */
class SongMoreActionDialog : BaseDialogFragment<DialogSongMoreActionBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps them. */
    private val song: SongBean by lazy { arguments?.get("song") as SongBean }
    private val canDeleteSong: Boolean by lazy { arguments?.getBoolean("canDeleteSong") ?: false }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(song: SongBean, canDeleteSong: Boolean = false) : this() {
        dialogArgument.putParcelable("song", song)
        dialogArgument.putBoolean("canDeleteSong", canDeleteSong)
    }

    interface OnSongActionListener {
        fun onDeleteSong(song: SongBean?)
    }

    /** The block form's receiver: onRemove, onEditInfo and onLyricsError set the callbacks. */
    class Actions {
        internal var removeCallback: (() -> Unit)? = null
        internal var editInfoCallback: ((SongBean) -> Unit)? = null
        internal var lyricsErrorCallback: ((SongBean) -> Unit)? = null

        fun onRemove(callback: () -> Unit) {
            removeCallback = callback
        }

        fun onEditInfo(callback: (SongBean) -> Unit) {
            editInfoCallback = callback
        }

        fun onLyricsError(callback: (SongBean) -> Unit) {
            lyricsErrorCallback = callback
        }
    }

    private class ActionAdapter(actions: List<String>) :
        BaseAdapter<String, ItemSongMoreActionBinding>(R.layout.item_song_more_action, actions.toMutableList()) {
        override fun convert(holder: BaseDataBindingHolder<ItemSongMoreActionBinding>, item: String) {
            holder.dataBinding?.nameView?.text = item
        }
    }

    private val actions = Actions()

    fun setOnSongActionListener(block: Actions.() -> Unit) = apply { actions.block() }

    fun setOnSongActionListener(listener: OnSongActionListener) = apply {
        actions.removeCallback = { listener.onDeleteSong(song) }
    }

    override fun getLayoutId() = R.layout.dialog_song_more_action

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        binding.ivCover.loadImage(song.coverUrl, R.drawable.ic_song_cover_default)
        binding.tvName.text = song.name
        binding.tvAuthor.text = song.author
        val adapter = ActionAdapter(listOf(if (canDeleteSong) "从歌单中删除" else "删除歌曲", "编辑歌曲信息", "歌词报错"))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position: Int ->
            val activity = activity
            dismiss()
            when (position) {
                0 -> actions.removeCallback?.invoke()
                // The edit and error dialogs open over the screen; their results come back here.
                1 -> DialogManager.showEditSongInfoDialog(activity, song, canDeleteSong) {
                    actions.editInfoCallback?.invoke(it)
                }
                else -> DialogManager.showLyricsErrorDialog(activity, song, errorCallback = {
                    actions.lyricsErrorCallback?.invoke(it)
                })
            }
        }
    }
}
