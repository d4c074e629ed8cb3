// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.vip

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityVipBinding

/** The VIP plans and purchase. */
class VipActivity : BaseActivity<BaseViewModel, ActivityVipBinding>() {

    override fun layoutId() = R.layout.activity_vip

    override fun initView() {
        TODO("issue 12")
    }
}
