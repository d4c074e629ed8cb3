// SKELETON (issue 8): bodies to write
package com.solvenia.tj.ui.home

import com.common.frame.base.BaseFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentSongMenuBinding

/** The home screen's song menu page: the menus, each opening SongMenuDetailActivity. */
class SongMenuFragment : BaseFragment<HomeViewModel, FragmentSongMenuBinding>() {

    override fun layoutId() = R.layout.fragment_song_menu

    override fun initView() {
        // issue 8: the page is built here (no TODO() so that the screen that holds it still opens).
    }
}
