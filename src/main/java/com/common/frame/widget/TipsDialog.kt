package com.common.frame.widget

import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogTipsBinding

/**
 * A tips dialog with a content text and two buttons: open runs the open callback, cancel the
 * cancel callback; either, and the close area, closes the dialog.
 */
class TipsDialog : BaseDialogFragment<DialogTipsBinding>() {
    private var content = ""
    private var openCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_tips

    override fun getMargin(): Int = resources.displayMetrics.widthPixels / 8

    override fun initView() {
        binding.tvContent.text = content
    }

    override fun initListener() {
        binding.openButton.setOnClickListener {
            openCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            cancelCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.closeLayout.setOnClickListener { dismissAllowingStateLoss() }
    }

    fun setContent(content: String) = apply { this.content = content }

    fun setOpenCallback(openCallback: () -> Unit) = apply { this.openCallback = openCallback }

    fun setCancelCallback(cancelCallback: () -> Unit) = apply { this.cancelCallback = cancelCallback }
}
