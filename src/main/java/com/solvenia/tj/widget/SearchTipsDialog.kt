/*
 * Prompt shown with a tip message and a keyword. It offers two actions: open the video picker to
 * extract audio, or follow a reward-ad or VIP path depending on app configuration. The
 * two-argument constructor stores its values in a bundle, and they are read back lazily from
 * arguments under the same keys. listener is invoked only from the reward dialog's callback.
 */
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.DialogSearchTipsBinding
import com.solvenia.tj.manager.DialogManager
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.ui.video.SelectVideoActivity
import com.solvenia.tj.ui.vip.VipActivity

class SearchTipsDialog : BaseDialogFragment<DialogSearchTipsBinding> {
    private val tips: String? by lazy {
        arguments?.get("tips") as? String
    }
    private val keyword: String? by lazy {
        arguments?.get("keyword") as? String
    }
    var listener: (() -> Unit)? = null

    /**
     * The no-argument constructor lets the framework recreate the fragment, and the values then
     * come back from arguments.
     */
    constructor() : super()

    constructor(tips: String?, keyword: String) : this() {
        dialogArgument.apply {
            putString("tips", tips)
            putString("keyword", keyword)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_search_tips
    }

    override fun getMargin(): Int {
        return 50.dpToPx()
    }

    override fun initListener() {
        binding.btnExtract.setSingleClick {
            // Navigation and dismissal happen only inside the permission callback, so the dialog
            // stays open until that callback runs.
            PermissionManager.requireManageStoragePermission("提取音频") {
                navigateTo(SelectVideoActivity::class.java)
                dismissAllowingStateLoss()
            }
        }
        binding.btnVip.setSingleClick {
            if (appInfo.dataDictionary.type == "ads") {
                DialogManager.showSearchRewardTipDialog {
                    listener?.invoke()
                }
            } else {
                navigateTo(VipActivity::class.java)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.tvTips.text = tips
        binding.btnExtract.text = "手动添加:${keyword}"
    }
}
