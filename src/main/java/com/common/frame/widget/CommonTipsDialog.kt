/*
 * Builds a confirm-style dialog whose texts and callbacks are stored by chained setters and copied
 * into the bound views when the view is set up. Either button runs its own callback, if any, and
 * then dismisses; the close icon only dismisses.
 */
package com.common.frame.widget

import android.view.View
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogCommomTipsBinding

/**
 * A tips dialog: title (hidden when empty), content, a left and a right button, a close icon.
 * Each button runs its callback, then closes the dialog. Set up with the chained setX or withX
 * calls (the same) before show.
 */
class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {
    private var title = ""
    private var content = ""
    /**
     * Button labels fall back to these defaults when the setters are not called.
     */
    private var leftText = "取消"
    private var rightText = "确定"
    private var leftCallback: (() -> Unit)? = null
    private var rightCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_commom_tips

    /**
     * An eighth of the screen width, e.g. 135 px on a 1080 px wide screen.
     */
    override fun getMargin(): Int = resources.displayMetrics.widthPixels / 8

    /**
     * The setters only store values, so anything set after this copy never reaches the visible
     * views.
     */
    override fun initView() {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = content
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText
    }

    override fun initListener() {
        // A missing callback is skipped, but the dialog still closes; the callback runs before the
        // dismiss.
        binding.btnLeft.setOnClickListener {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.btnRight.setOnClickListener {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Each setter returns the dialog itself through apply, so calls chain before show.
     */
    fun setTitle(title: String) = apply { this.title = title }

    fun setContent(content: String) = apply { this.content = content }

    fun setLeftText(leftText: String) = apply { this.leftText = leftText }

    fun setRightText(rightText: String) = apply { this.rightText = rightText }

    fun setLeftCallback(leftCallback: () -> Unit) = apply { this.leftCallback = leftCallback }

    fun setRightCallback(rightCallback: () -> Unit) = apply { this.rightCallback = rightCallback }

    fun withTitle(title: String) = setTitle(title)

    fun withContent(content: String) = setContent(content)

    fun withLeftText(leftText: String) = setLeftText(leftText)

    fun withRightText(rightText: String) = setRightText(rightText)

    fun withLeftCallback(leftCallback: () -> Unit) = setLeftCallback(leftCallback)

    fun withRightCallback(rightCallback: () -> Unit) = setRightCallback(rightCallback)
}
