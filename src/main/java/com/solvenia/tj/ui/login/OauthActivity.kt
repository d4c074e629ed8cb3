// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.login

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityOauthBinding

/** One-click login. */
class OauthActivity : BaseActivity<BaseViewModel, ActivityOauthBinding>() {

    override fun layoutId() = R.layout.activity_oauth

    override fun initView() {
        TODO("issue 12")
    }
}
