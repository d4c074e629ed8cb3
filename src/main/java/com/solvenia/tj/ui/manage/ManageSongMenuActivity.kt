// SKELETON (issue 8): bodies to write
package com.solvenia.tj.ui.manage

import com.common.frame.base.BaseActivity
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityManageSongMenuBinding
import com.solvenia.tj.ui.home.HomeViewModel

/** Manages the song menus: select, delete, reorder. */
class ManageSongMenuActivity : BaseActivity<HomeViewModel, ActivityManageSongMenuBinding>() {

    override fun layoutId() = R.layout.activity_manage_song_menu

    override fun initView() {
        TODO("issue 8")
    }
}
