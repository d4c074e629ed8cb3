// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.play

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityTimeCloseBinding

/** The sleep timer: stop playback after a chosen time. */
class TimeCloseActivity : BaseActivity<BaseViewModel, ActivityTimeCloseBinding>() {

    override fun layoutId() = R.layout.activity_time_close

    override fun initView() {
        TODO("issue 12")
    }
}
