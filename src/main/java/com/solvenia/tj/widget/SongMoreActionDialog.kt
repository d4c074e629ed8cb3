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

    private val actions = Actions()

    fun setOnSongActionListener(block: Actions.() -> Unit) = apply { actions.block() }

    fun setOnSongActionListener(listener: OnSongActionListener) = apply {
        actions.removeCallback = { listener.onDeleteSong(song) }
    }

    override fun getLayoutId() = R.layout.dialog_song_more_action

    override fun initView() {
        TODO("issue 8")
    }
}
