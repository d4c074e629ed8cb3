// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.login

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel

/** The login form, bound both ways by activity_login: phone, code and the agreement check box. */
class LoginViewModel : BaseViewModel() {
    val phone = ObservableField("")
    val code = ObservableField("")
    val isChecked = ObservableField(false)
}
