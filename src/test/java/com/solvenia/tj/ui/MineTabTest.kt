/*
 * Covers MineFragment and the login screens it leads to, under Robolectric. mineTab hosts the
 * fragment in a bare AppCompatActivity, and opened() reads back the intents it starts, so each
 * entry is checked by the component, action or extras of that intent. The login tests go through
 * LoginActivity and LoginViewModel using codes from PhoneSignIn.lastCode, and check the stored
 * isLogin and userInfo alongside the header. The last test drives the quick-login SDK's own screen
 * and records its click callbacks.
 */
package com.solvenia.tj.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.common.frame.cache.DataStoreConfig
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.ClickEventListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.netease.nis.quicklogin.ui.CmccLoginActivity
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.isLogin
import com.solvenia.tj.constant.showLockScreenLyric
import com.solvenia.tj.constant.userInfo
import com.solvenia.tj.ui.SongScreens.click
import com.solvenia.tj.ui.feedback.FeedbackActivity
import com.solvenia.tj.ui.login.LoginActivity
import com.solvenia.tj.ui.login.LoginViewModel
import com.solvenia.tj.ui.login.OauthActivity
import com.solvenia.tj.ui.mine.MineFragment
import com.solvenia.tj.ui.mine.PrivacySettingActivity
import com.solvenia.tj.ui.play.TimeCloseActivity
import com.solvenia.tj.ui.vip.VipActivity
import com.solvenia.tj.ui.web.WebActivity
import common.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import signin.PhoneSignIn

/** The mine tab (MineFragment) and the login screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataStoreConfig.init(app)
        Toaster.init(app)
        app.registerActivityLifecycleCallbacks(ActivityManager)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commitNow attaches the fragment to the content view synchronously, and idle() runs its
     * posted work, so binding and adapters are ready on return.
     */
    private fun mineTab(): Pair<Activity, MineFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    /**
     * Pops the next started intent. Each call consumes one, so calls must match the clicks one to
     * one.
     */
    private fun Activity.opened(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun eachEntryOpensItsScreen() {
        val (activity, mine) = mineTab()
        val binding = mine.binding
        // Expected URLs are read from appInfo.dataDictionary rather than written out.
        val dictionary = appInfo.dataDictionary

        binding.userLayout.performClick()
        assertEquals(LoginActivity::class.java.name, activity.opened().component!!.className)
        binding.vipLayout.performClick()
        assertEquals(VipActivity::class.java.name, activity.opened().component!!.className)
        binding.menuLayoutTwo.performClick()
        assertEquals(FeedbackActivity::class.java.name, activity.opened().component!!.className)
        binding.settingLayout.performClick()
        assertEquals(PrivacySettingActivity::class.java.name, activity.opened().component!!.className)

        binding.recyclerView.click(0)
        assertEquals(TimeCloseActivity::class.java.name, activity.opened().component!!.className)
        // Rows 1 to 3 each open WebActivity with the matching dictionary URL and the row's own
        // label as its title; for example, row 2 carries userAgree.
        for ((row, url) in listOf(1 to dictionary.useHelp, 2 to dictionary.userAgree, 3 to dictionary.privateAgree)) {
            binding.recyclerView.click(row)
            val web = activity.opened()
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(url, web.getStringExtra("url"))
            assertEquals(mine.menuAdapter.getItem(row), web.getStringExtra("title"))
        }
        // Row 4 wraps a text-sharing intent in a chooser, and the inner EXTRA_INTENT's text must
        // contain shareUrl.
        binding.recyclerView.click(4)
        val share = activity.opened()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains(dictionary.shareUrl))

        assertFalse(showLockScreenLyric)
        // Setting the switch writes showLockScreenLyric directly; it is checked without idling.
        binding.switchButton.isChecked = true
        assertTrue(showLockScreenLyric)

        // Nobody signed in: logout only says so.
        binding.recyclerView.click(5)
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginAndLogoutChangeTheHeader() {
        val (_, mine) = mineTab()
        val header = mine.binding
        assertEquals(View.VISIBLE, header.loginPromptText.visibility)
        assertEquals(View.GONE, header.loginInfoLayout.visibility)

        // The login screen is built on its own, and the already-open tab's header is expected to
        // update afterwards without being rebuilt.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        login.binding.phoneInput.setText("13800138000")
        // textView2 requests a code for the number, and the test reads it back with
        // PhoneSignIn.lastCode. The agreement box is ticked before textView3 logs in.
        login.binding.textView2.performClick()
        login.binding.codeInput.setText(PhoneSignIn.lastCode("13800138000"))
        login.binding.checkBox.isChecked = true
        login.binding.textView3.performClick()
        idle()

        assertTrue(isLogin)
        assertTrue(login.isFinishing)
        // The nickname masks the middle four digits: 13800138000 becomes 138****8000.
        assertEquals("138****8000", userInfo.nickName)
        assertEquals("138****8000", header.userNameText.text.toString())
        assertEquals(View.GONE, header.loginPromptText.visibility)
        assertEquals(View.VISIBLE, header.loginInfoLayout.visibility)

        // Row 5 is logout. While signed in, it clears isLogin and userId and shows the prompt
        // again.
        header.recyclerView.click(5)
        idle()
        assertFalse(isLogin)
        assertEquals("", userInfo.userId)
        assertEquals(View.VISIBLE, header.loginPromptText.visibility)
        assertEquals(View.GONE, header.loginInfoLayout.visibility)
    }

    @Test
    fun loginIsRefusedWithoutTheAgreementAValidNumberOrTheCodeSent() {
        val form = LoginViewModel()
        form.phone.set("13900139000")
        form.code.set("123456")
        // The agreement is checked first, so a valid number and code are still refused while
        // isChecked is false.
        form.login()
        assertEquals("请先阅读并同意用户协议和隐私政策", form.toastEvent.value)

        form.isChecked.set(true)
        form.login()
        idle()
        // With the box ticked, a login before any code has been sent is refused.
        assertEquals("请先获取验证码", form.toastEvent.value)

        form.sendCode()
        assertEquals("验证码已发送", form.toastEvent.value)
        // Picks a code that must differ from the one sent: if the sent code is 000000, 000001 is
        // used; otherwise 000000 is used.
        form.code.set(if (PhoneSignIn.lastCode("13900139000") == "000000") "000001" else "000000")
        form.login()
        idle()
        assertEquals("验证码错误", form.toastEvent.value)

        // A seven-digit number fails validation in both sendCode and login, and isLogin stays
        // false.
        form.phone.set("1390013")
        form.sendCode()
        assertEquals("请输入正确的手机号", form.toastEvent.value)
        form.login()
        assertEquals("请输入正确的手机号", form.toastEvent.value)
        assertFalse(isLogin)
    }

    /** A recreated screen (e.g. turned) does not show its last toast again. */
    @Test
    fun aRecreatedLoginScreenDoesNotRepeatItsToast() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        screen.get().binding.phoneInput.setText("1390013")
        screen.get().binding.textView2.performClick()
        idle()
        // The toast count is taken after the first toast, so the recreate can be shown to add
        // none.
        val shown = ShadowToast.shownToastCount()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        screen.recreate()
        idle()
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun oneClickLoginFallsBackToTheCodeWithNoCarrier_andItsScreenReportsEachClick() {
        // No carrier here: the number can't be fetched, so the code login opens.
        val oauth = Robolectric.buildActivity(OauthActivity::class.java).setup().get()
        // With no carrier, the activity starts LoginActivity and finishes at once.
        assertEquals(LoginActivity::class.java.name, oauth.opened().component!!.className)
        assertTrue(oauth.isFinishing)

        // The SDK's own login screen, as the SDK opens it.
        val clicks = mutableListOf<Pair<Int, Int>>()
        var tokenError = 0
        var cancelled = false
        // The SDK is initialised and given a protocol entry and a click listener before onePass.
        // onePass starts CmccLoginActivity, and that intent is read from the application's started
        // activities.
        QuickLogin.getInstance().init(app, "business")
        QuickLogin.getInstance().setUnifyUiConfig(UnifyUiConfig().apply {
            protocolText = "用户协议"
            protocolLink = appInfo.dataDictionary.userAgree
            clickEventListener = ClickEventListener { type, code -> clicks += type to code }
        })
        QuickLogin.getInstance().onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenSuccess(ydToken: String, accessCode: String) {}
            override fun onGetTokenError(ydToken: String, code: Int, message: String) {
                tokenError = code
            }

            override fun onCancelGetToken() {
                cancelled = true
            }
        })
        val screen = Robolectric.buildActivity(CmccLoginActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertEquals(FileUtils.sloganText, screen.sloganView.text.toString())
        // The privacy line joins the carrier's terms with the protocolText set above.
        assertEquals("登录即同意《中国移动认证服务条款》和《用户协议》并授权获取本机号码", screen.privacyText.text.toString())

        // Unchecked: the agreement dialog instead of a login.
        screen.loginButton.performClick()
        // Each callback is recorded as type to code, so the last pair is the latest event.
        // Pressing login while unchecked reports code 0 and shows the agreement dialog.
        assertEquals(4 to 0, clicks.last())
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        screen.privacyCheckBox.isChecked = true
        // Ticking the box reports 2 to 1. Pressing login again reports 4 to 1 and, with no
        // carrier, ends in onGetTokenError with the asserted code.
        assertEquals(2 to 1, clicks.last())
        screen.loginButton.performClick()
        assertEquals(4 to 1, clicks.last())
        assertEquals(200027, tokenError)

        // The navigation icon reports type 3, triggers onCancelGetToken and closes the screen.
        screen.findViewById<View>(R.id.yd_iv_navigation).performClick()
        assertEquals(3 to 0, clicks.last())
        assertTrue(cancelled)
        assertTrue(screen.isFinishing)
    }
}
