// SKELETON (issue 6): bodies to write
package com.solvenia.tj.ui.splash

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivitySplashBinding

/** The launcher: the agreement on the first start, the SDKs' init and the app's config, then GuideActivity (first start) or MainActivity. */
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun layoutId() = R.layout.activity_splash

    override fun initView() {
        TODO("issue 6")
    }
}
