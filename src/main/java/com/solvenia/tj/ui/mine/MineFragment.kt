/*
 * The header is MineViewModel bound through the layout. Its refresh reads the stored login and
 * member state again on every resume and on "login", "logout" and "memberStatusChange" events. The
 * menu is a fixed list of titles, and onMenuClick dispatches on the title string itself. The
 * lock-screen lyric switch writes showLockScreenLyric directly.
 */
package com.solvenia.tj.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.isLogin
import com.solvenia.tj.constant.logout
import com.solvenia.tj.constant.showLockScreenLyric
import com.solvenia.tj.databinding.FragmentMineBinding
import com.solvenia.tj.manager.DialogManager
import com.solvenia.tj.ui.feedback.FeedbackActivity
import com.solvenia.tj.ui.login.LoginActivity
import com.solvenia.tj.ui.login.OauthActivity
import com.solvenia.tj.ui.play.TimeCloseActivity
import com.solvenia.tj.ui.vip.VipActivity
import com.solvenia.tj.ui.web.WebActivity

/**
 * The mine tab: login and VIP header; feedback, privacy settings, help and agreements, sleep
 * timer, share, lock-screen lyrics switch, logout.
 */
@BindEventListener
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * These titles are also the keys that onMenuClick matches, so renaming one here means renaming
     * it there too.
     */
    val menuAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_mine, mutableListOf("定时关闭", "使用帮助", "用户协议", "隐私政策", "分享好友", "退出登录")
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvMineTitle, item)
        }
    }

    override fun layoutId() = R.layout.fragment_mine

    override fun initView() {
        // 5 is the layout's viewModel variable.
        binding.setVariable(5, viewModel)
        binding.recyclerView.adapter = menuAdapter
        // This shows the stored setting; the switch's listener writes each later change back.
        binding.switchButton.isChecked = showLockScreenLyric
    }

    override fun initListener() {
        binding.userLayout.setSingleClick {
            // The one-click login needs the config's prelogin; else the phone and code login.
            if (!isLogin) {
                // A tap opens a login only when signed out: OauthActivity if the config's prelogin
                // is true, else LoginActivity. When signed in, the tap does nothing.
                navigateTo(if (appInfo.dataDictionary.prelogin) OauthActivity::class.java else LoginActivity::class.java)
            }
        }
        binding.vipLayout.setSingleClick { navigateTo(VipActivity::class.java) }
        binding.menuLayoutTwo.setSingleClick { navigateTo(FeedbackActivity::class.java) }
        binding.settingLayout.setSingleClick { navigateTo(PrivacySettingActivity::class.java) }
        binding.switchButton.setOnCheckedChangeListener { _, checked -> showLockScreenLyric = checked }
        menuAdapter.setOnItemClickListener { _, _, position -> onMenuClick(menuAdapter.getItem(position)) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume also covers returning from the login or VIP screens when no event
        // arrives.
        viewModel.refresh()
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "login", "logout", "memberStatusChange" -> viewModel.refresh()
        }
    }

    private fun onMenuClick(item: String) {
        val dictionary = appInfo.dataDictionary
        when (item) {
            "定时关闭" -> navigateTo(TimeCloseActivity::class.java)
            "使用帮助" -> WebActivity.startTo(context, dictionary.useHelp, item)
            "用户协议" -> WebActivity.startTo(context, dictionary.userAgree, item)
            "隐私政策" -> WebActivity.startTo(context, dictionary.privateAgree, item)
            "分享好友" -> DialogManager.shareToFriend()
            "退出登录" -> if (isLogin) {
                // logout runs before the event, so the refresh that "logout" triggers in
                // onReceiveEvent sees the signed-out state.
                logout()
                postEvent("logout")
            } else {
                // Logging out while signed out only shows a toast; nothing is cleared or posted.
                Toaster.show("您还未登录")
            }
        }
    }
}
