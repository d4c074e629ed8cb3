/*
 * One-click login: this screen sets up the quick-login SDK's page with the two agreement links,
 * then prefetches the masked number. If that succeeds, it opens the SDK login page with
 * tokenListener; a prefetch failure or a token error sends the user to LoginActivity. A token goes
 * to LoginViewModel.loginWithToken, and its "login" or "loginError" event comes back through
 * handleEvent. "login" closes this screen; "loginError" falls back to phone login.
 */
package com.solvenia.tj.ui.login

import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.hjq.toast.Toaster
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.ClickEventListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.ActivityOauthBinding
import com.solvenia.tj.http.NetManager

/**
 * One-click login: the quick-login SDK gets the masked number, then its login screen
 * (CmccLoginActivity) gets a token that is signed in with. When the SDK can't (no carrier, the
 * user leaves), the phone and code login takes over.
 */
class OauthActivity : BaseActivity<LoginViewModel, ActivityOauthBinding>() {

    override fun layoutId() = R.layout.activity_oauth

    override fun showTitleBar() = false

    override fun initView() {
        val dictionary = appInfo.dataDictionary
        // The config is applied before prefetching and onePass, so the SDK page opened later
        // carries these titles, links and the click listener.
        QuickLogin.getInstance().setUnifyUiConfig(UnifyUiConfig().apply {
            navTitle = "一键登录"
            protocolText = "用户协议"
            protocolLink = dictionary.userAgree
            protocol2Text = "隐私政策"
            protocol2Link = dictionary.privateAgree
            clickEventListener = ClickEventListener { type, code -> handleLoginClick(type, code) }
        })
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(ydToken: String?, mobileNumber: String?) {
                // onePass starts only after a number was prefetched; tokenListener is a property,
                // so it is already built when this callback runs.
                QuickLogin.getInstance().onePass(tokenListener)
            }

            override fun onGetMobileNumberError(ydToken: String?, message: String?) {
                toPhoneLogin()
            }
        })
    }

    private val tokenListener = object : QuickLoginTokenListener() {
        override fun onGetTokenSuccess(ydToken: String, accessCode: String) {
            // The SDK page closes before the server check, so a refused token reaches
            // LoginActivity through "loginError" and does not leave the user on the SDK page.
            QuickLogin.getInstance().quitActivity()
            viewModel.loginWithToken(ydToken, accessCode)
        }

        override fun onGetTokenError(ydToken: String?, code: Int, message: String?) {
            Toaster.show("一键登录失败，请使用验证码登录")
            QuickLogin.getInstance().quitActivity()
            toPhoneLogin()
        }

        override fun onCancelGetToken() {
            // Cancelling just leaves, with no fallback login screen, unlike the error paths.
            finish()
        }
    }

    /** The login screen's clicks (1 privacy text, 2 check box, 3 back, 4 login button; code 1 checked). */
    fun handleLoginClick(type: Int, code: Int) {
        // Only a login-button click (type 4) with code 1 is reported to NetManager.save; every
        // other click is ignored.
        if (type == 4 && code == 1) NetManager.save("点击一键登录")
    }

    private fun toPhoneLogin() {
        // Every fallback shares this step: phone login replaces this activity.
        navigateTo(LoginActivity::class.java)
        finish()
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "login" -> finish()
            "loginError" -> toPhoneLogin()
        }
    }
}
