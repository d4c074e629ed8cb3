// SKELETON (issue 9): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogEditSongInfoBinding

/** Edits a song's name and singer; the listener gets both. */
class EditSongInfoDialog(private val name: String, private val author: String) :
    BaseDialogFragment<DialogEditSongInfoBinding>() {

    private var listener: ((String, String) -> Unit)? = null

    fun setListener(listener: (songName: String, singerName: String) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_edit_song_info

    override fun initView() {
        TODO("issue 9")
    }
}
