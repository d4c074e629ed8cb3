// SKELETON (issue 10): bodies to write
package com.solvenia.tj.ui.add

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityAddMusicBinding

/** Ways to add music: search, a video link, a folder, a scan of the storage. */
class AddMusicActivity : BaseActivity<BaseViewModel, ActivityAddMusicBinding>() {

    override fun layoutId() = R.layout.activity_add_music

    override fun initView() {
        TODO("issue 10")
    }
}
