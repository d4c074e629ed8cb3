/*
 * A dialog that cannot be cancelled, with two links and two answer buttons. The links open
 * WebActivity on the user agreement or privacy URL from appInfo. Both answer buttons close the
 * dialog and report through the listener. setListener returns the dialog, so a caller can chain it
 * with show.
 */
package com.solvenia.tj.widget

import android.view.View
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.DialogAgreementBinding
import com.solvenia.tj.ui.web.WebActivity

/** The first start's user agreement and privacy policy: agree or leave. */
class AgreementDialog : BaseDialogFragment<DialogAgreementBinding>() {

    /**
     * Stays null until setListener is called; without it, the answer buttons only close the
     * dialog.
     */
    private var listener: ((Boolean) -> Unit)? = null

    /** listener gets true when the user agrees, false when they refuse. */
    fun setListener(listener: (agree: Boolean) -> Unit) = apply { this.listener = listener }

    override fun getLayoutId() = R.layout.dialog_agreement

    override fun getMargin() = 30.dpToPx(context)

    override fun initView() {
        // The back key and taps outside cannot close it, so the dialog ends only through one of
        // the two answer buttons.
        isCancelable = false
        val root = binding.root
        root.findViewById<View>(R.id.tvUserAgree).setOnClickListener {
            WebActivity.startTo(context, appInfo.dataDictionary.userAgree, "用户协议")
        }
        root.findViewById<View>(R.id.tvPrivateAgree).setOnClickListener {
            WebActivity.startTo(context, appInfo.dataDictionary.privateAgree, "隐私政策")
        }
        root.findViewById<View>(R.id.tvAgree).setOnClickListener { answer(true) }
        root.findViewById<View>(R.id.tvDisagree).setOnClickListener { answer(false) }
    }

    private fun answer(agree: Boolean) {
        // The dialog is dismissed first, so it is already closing when the listener starts the app
        // or finishes the screen.
        dismiss()
        listener?.invoke(agree)
    }
}
