package com.solvenia.tj.ui.mine

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.constant.isLogin
import com.solvenia.tj.constant.isMember
import com.solvenia.tj.constant.userInfo

/** The mine tab's header, bound by fragment_mine: login state, user name, avatar and VIP line. */
class MineViewModel : BaseViewModel() {
    val login = ObservableField(false)
    val userName = ObservableField("")
    val headImage = ObservableField("")
    val vipTips = ObservableField("")

    /** Reads the header again from the stored user (CacheStore's isLogin, userInfo, isMember). */
    fun refresh() {
        val user = userInfo
        login.set(isLogin)
        userName.set(if (isLogin) user.nickName.ifEmpty { user.userId } else "")
        headImage.set(if (isLogin) user.headImage else "")
        vipTips.set(if (isMember) "会员已开通" else "开通会员，畅享全部功能")
    }
}
