package com.solvenia.tj.ui.login

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.postEvent
import com.solvenia.tj.bean.UserBean
import com.solvenia.tj.constant.isLogin
import com.solvenia.tj.constant.loginMode
import com.solvenia.tj.constant.userInfo
import signin.PhoneSignIn

/** The login form, bound both ways by activity_login: phone, code and the agreement check box. */
class LoginViewModel : BaseViewModel() {
    val phone = ObservableField("")
    val code = ObservableField("")
    val isChecked = ObservableField(false)

    /** Asks the sign-in service to send a code to the phone number entered. */
    fun sendCode() {
        val number = phone.get().orEmpty().trim()
        if (!number.matches(PHONE)) {
            toastEvent.value = "请输入正确的手机号"
            return
        }
        request({ PhoneSignIn.sendCode(number) }) { toastEvent.value = "验证码已发送" }
    }

    /** Signs in with the number and code once the agreement is checked; the user is then stored. */
    fun login() {
        val number = phone.get().orEmpty().trim()
        val sms = code.get().orEmpty().trim()
        when {
            isChecked.get() != true -> toastEvent.value = "请先阅读并同意用户协议和隐私政策"
            !number.matches(PHONE) -> toastEvent.value = "请输入正确的手机号"
            sms.isEmpty() -> toastEvent.value = "请输入验证码"
            else -> request({ PhoneSignIn.signIn(number, sms) }) { saveUser(it, "phone") }
        }
    }

    /** A one-click login's token, checked by the sign-in service; a refusal reaches the screen as "loginError". */
    fun loginWithToken(ydToken: String, accessCode: String) {
        request({ PhoneSignIn.signInWithToken(ydToken, accessCode) }, onError = {
            toastEvent.value = it.msg
            setDataEvent(it.msg, "loginError")
        }) { saveUser(it, "oauth") }
    }

    private fun saveUser(account: PhoneSignIn.Account, mode: String) {
        userInfo = UserBean(account.userId, account.inviteCode, account.nickName, "")
        isLogin = true
        loginMode = mode
        postEvent("login")
        setDataEvent(userInfo, "login")
    }

    companion object {
        private val PHONE = Regex("1\\d{10}")
    }
}
