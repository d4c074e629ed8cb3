/*
 * Fixed-width (280 dp) prompt whose texts and two callbacks are set through chained with* setters
 * before it is shown, and initView copies those fields into the views. Each button first runs its
 * callback, if one is set, and then dismisses the dialog.
 */
package com.solvenia.tj.widget

import android.view.View.GONE
import android.view.View.VISIBLE
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogRewardTipBinding

/**
 * 奖励提示框
 */
class RewardTipsDialog : BaseDialogFragment<DialogRewardTipBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_tip
    }

    override fun getWidth(): Int {
        return 280.dpToPx()
    }

    var title = "音乐解析完成！"

    var content = "只差最后一步"

    var btnText = "看广告视频添加音乐"

    var cancelText = "跳过广告"

    var leftCallback: (() -> Unit)? = null

    var rightCallback: (() -> Unit)? = null

    override fun initListener() {
        binding.btnConfirm.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.btnSubscription.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        // A blank content hides the description line entirely.
        binding.tvDesc.visibility = if (content.isNotBlank()) VISIBLE else GONE
        binding.btnConfirm.text = btnText
        binding.btnSubscription.text = cancelText
        // The second button shows only when cancelText is exactly "取消". With the default "跳过广告" it
        // stays hidden, so rightCallback can only fire after withCancelText("取消").
        binding.btnSubscription.visibility = if (cancelText == "取消") VISIBLE else GONE
    }

    /**
     * Each with* setter returns this dialog through apply, so the calls can be chained.
     */
    fun withTitle(title: String) = apply {
        this.title = title
    }

    fun withContent(content: String) = apply {
        this.content = content
    }

    fun withBtnText(btnText: String) = apply {
        this.btnText = btnText
    }

    fun withCancelText(cancelText: String) = apply {
        this.cancelText = cancelText
    }

    fun withLeftCallback(leftCallback: () -> Unit) = apply {
        this.leftCallback = leftCallback
    }

    fun withRightCallback(rightCallback: () -> Unit) = apply {
        this.rightCallback = rightCallback
    }

}
