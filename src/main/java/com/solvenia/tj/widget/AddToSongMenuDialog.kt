// SKELETON (issue 8): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogAddToSongMenuBinding

/** Adds songs to a song menu chosen from the list (or a new one). */
class AddToSongMenuDialog(private val songs: List<SongBean>) : BaseDialogFragment<DialogAddToSongMenuBinding>() {

    constructor(song: SongBean) : this(listOf(song))

    override fun getLayoutId() = R.layout.dialog_add_to_song_menu

    override fun initView() {
        TODO("issue 8")
    }
}
