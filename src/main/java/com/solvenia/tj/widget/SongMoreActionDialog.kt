// SKELETON (issue 8): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogSongMoreActionBinding

/**
 * A song's more actions (remove, edit info, lyrics error). Listeners are set either in a block
 * (onRemove, onEditInfo, onLyricsError) or through OnSongActionListener.
 */
class SongMoreActionDialog(private val song: SongBean, private val canDeleteSong: Boolean = false) :
    BaseDialogFragment<DialogSongMoreActionBinding>() {

    interface OnSongActionListener {
        fun onDeleteSong(song: SongBean?)
    }

    private var removeCallback: (() -> Unit)? = null
    private var editInfoCallback: ((SongBean) -> Unit)? = null
    private var lyricsErrorCallback: ((SongBean) -> Unit)? = null

    fun setOnSongActionListener(block: SongMoreActionDialog.() -> Unit) = apply { block() }

    fun setOnSongActionListener(listener: OnSongActionListener) = apply {
        removeCallback = { listener.onDeleteSong(song) }
    }

    fun onRemove(callback: () -> Unit) {
        removeCallback = callback
    }

    fun onEditInfo(callback: (SongBean) -> Unit) {
        editInfoCallback = callback
    }

    fun onLyricsError(callback: (SongBean) -> Unit) {
        lyricsErrorCallback = callback
    }

    override fun getLayoutId() = R.layout.dialog_song_more_action

    override fun initView() {
        TODO("issue 8")
    }
}
