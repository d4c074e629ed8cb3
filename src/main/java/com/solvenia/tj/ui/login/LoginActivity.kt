/*
 * Phone-and-code login screen: the layout binds straight to LoginViewModel, whose sendCode and
 * login do the checks and requests. This activity only wires clicks to those methods and to the
 * agreement pages. It closes when the view model reports "login", or hands over to OauthActivity
 * when the one-click icon is tapped.
 */
package com.solvenia.tj.ui.login

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.ActivityLoginBinding
import com.solvenia.tj.ui.web.WebActivity

/** Login by phone number and code. */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun layoutId() = R.layout.activity_login

    override fun showTitleBar() = false

    override fun initView() {
        // 5 is the layout's viewModel variable: phone, code and the check box, both ways.
        binding.setVariable(5, viewModel)
    }

    override fun initListener() {
        binding.imageView1.setSingleClick { finish() }
        // Nothing is validated here; number, code and agreement checks and their toasts happen in
        // the view model.
        binding.textView2.setSingleClick { viewModel.sendCode() }
        binding.textView3.setSingleClick { viewModel.login() }
        binding.textView4.setSingleClick {
            WebActivity.startTo(this, appInfo.dataDictionary.userAgree, "用户协议")
        }
        // The safe call means a layout without tvPrivacy leaves that link unwired.
        findViewById<View>(R.id.tvPrivacy)?.setSingleClick {
            WebActivity.startTo(this, appInfo.dataDictionary.privateAgree, "隐私政策")
        }
        // The other way in: the carrier's one-click login.
        binding.imageView2.setSingleClick {
            navigateTo(OauthActivity::class.java)
            // Finishing here keeps only one of the two login screens on the back stack.
            finish()
        }
    }

    override fun handleEvent(action: String, result: Any) {
        // saveUser sends "login" once the user is stored, so the screen never closes on a failed
        // sign-in.
        if (action == "login") finish()
    }
}
