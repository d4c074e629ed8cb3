// SKELETON (issue 10): bodies to write
package com.solvenia.tj.ui.video

import com.common.frame.base.BaseFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentAllVideoBinding

/** SelectVideoActivity's page of the device's videos. */
class AllVideoFragment : BaseFragment<VideoViewModel, FragmentAllVideoBinding>() {

    override fun layoutId() = R.layout.fragment_all_video

    override fun initView() {
        // issue 10: the page is built here (no TODO() so that the screen that holds it still opens).
    }
}
