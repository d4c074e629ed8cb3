package com.solvenia.tj.ui.splash

import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.debugLog
import com.common.frame.extension.navigateTo
import com.solvenia.tj.MyApp
import com.solvenia.tj.R
import com.solvenia.tj.constant.isFirstStart
import com.solvenia.tj.constant.isShowAgreement
import com.solvenia.tj.databinding.ActivitySplashBinding
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.ui.guide.GuideActivity
import com.solvenia.tj.ui.main.MainActivity
import com.solvenia.tj.widget.AgreementDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The launcher: the agreement on the first start, the SDKs' init and the app's config, then GuideActivity (first start) or MainActivity. */
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun layoutId() = R.layout.activity_splash

    override fun showTitleBar() = false

    override fun initView() {
        if (isShowAgreement) {
            start()
            return
        }
        // Refusing leaves the app; accepting is asked only once.
        AgreementDialog().setListener { agree ->
            if (agree) {
                isShowAgreement = true
                MyApp.instance.initSdk()
                start()
            } else {
                finish()
            }
        }.show(this)
    }

    /** Loads the config (on a failure the stored one stays), then opens the guide once, the main screen after. */
    private fun start() {
        lifecycleScope.launch {
            try {
                NetManager.getAppInfo()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                debugLog("app info not loaded: ${e.message}", "SplashActivity")
            }
            if (isFirstStart) {
                isFirstStart = false
                navigateTo(GuideActivity::class.java)
            } else {
                navigateTo(MainActivity::class.java)
            }
            finish()
        }
    }
}
