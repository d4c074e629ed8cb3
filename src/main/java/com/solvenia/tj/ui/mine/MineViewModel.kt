// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.mine

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel

/** The mine tab's header, bound by fragment_mine: login state, user name, avatar and VIP line. */
class MineViewModel : BaseViewModel() {
    val login = ObservableField(false)
    val userName = ObservableField("")
    val headImage = ObservableField("")
    val vipTips = ObservableField("")
}
