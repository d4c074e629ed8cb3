// SKELETON (issue 8): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.databinding.DialogSongListBinding

/** Picks a song of the library to add to a song menu; the listener gets the song. */
class SongListDialog(private val data: SongMenuData?) : BaseDialogFragment<DialogSongListBinding>() {

    private var listener: ((SongBean) -> Unit)? = null

    fun setListener(listener: (song: SongBean) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_song_list

    override fun initView() {
        TODO("issue 8")
    }
}
