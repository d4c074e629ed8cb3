// SKELETON (issue 10): bodies to write
package com.solvenia.tj.ui.video

import com.common.frame.base.BaseActivity
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivitySelectVideoBinding

/** Picks a video: all videos on the device, or a link (extra position: the page to open). */
class SelectVideoActivity : BaseActivity<VideoViewModel, ActivitySelectVideoBinding>() {

    override fun layoutId() = R.layout.activity_select_video

    override fun initView() {
        TODO("issue 10")
    }
}
