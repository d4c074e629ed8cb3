// SKELETON (issue 8): bodies to write
package com.solvenia.tj.ui.song

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityAddEditSongMenuBinding

/** Creates a song menu, or edits the one given in extra data (SongMenuBean). */
class AddEditSongMenuActivity : BaseActivity<BaseViewModel, ActivityAddEditSongMenuBinding>() {

    override fun layoutId() = R.layout.activity_add_edit_song_menu

    override fun initView() {
        TODO("issue 8")
    }
}
