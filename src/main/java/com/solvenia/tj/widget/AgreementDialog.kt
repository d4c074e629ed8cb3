// SKELETON (issue 6): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogAgreementBinding

/** The first start's user agreement and privacy policy: agree or leave. */
class AgreementDialog : BaseDialogFragment<DialogAgreementBinding>() {

    override fun getLayoutId() = R.layout.dialog_agreement

    override fun initView() {
        TODO("issue 6")
    }
}
