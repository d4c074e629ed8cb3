// SKELETON (issue 8): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogSongCoverBinding

/** Changes a song's cover; the listener gets the new cover's url. */
class SongCoverDialog(private val song: SongBean) : BaseDialogFragment<DialogSongCoverBinding>() {

    private var listener: ((String) -> Unit)? = null

    fun setListener(listener: (coverUrl: String) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_song_cover

    override fun initView() {
        TODO("issue 8")
    }
}
