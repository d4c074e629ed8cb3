// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.login

import com.common.frame.base.BaseActivity
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityLoginBinding

/** Login by phone number and code. */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun layoutId() = R.layout.activity_login

    override fun initView() {
        TODO("issue 12")
    }
}
