// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.mine

import com.common.frame.base.BaseFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentMineBinding

/**
 * The mine tab: login and VIP header; feedback, privacy settings, help and agreements, sleep
 * timer, share, lock-screen lyrics switch, logout.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    override fun layoutId() = R.layout.fragment_mine

    override fun initView() {
        // issue 12: the page is built here (no TODO() so that the screen that holds it still opens).
    }
}
