// SKELETON (issue 8): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogSetSongSortBinding

/** Picks a song sort order (see getPlaySort); the listener gets the chosen one. */
class SetSongSortDialog(private val sortOrder: Int) : BaseDialogFragment<DialogSetSongSortBinding>() {

    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (sortOrder: Int) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_set_song_sort

    override fun initView() {
        TODO("issue 8")
    }
}
