/*
 * Exercises four screens reached from the mine tab under Robolectric: the VIP payment flow, the
 * sleep timer, a web page in WebFragment, and the privacy switches. Each test builds its activity
 * directly, clicks views, and then checks the stored flags from com.solvenia.tj.constant as well
 * as the UI. setUp readies the settings store, toasts and activity tracking before any activity is
 * built.
 */
package com.solvenia.tj.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.common.frame.bean.MessageEvent
import com.common.frame.cache.DataStoreConfig
import com.common.frame.lifecycle.ActivityManager
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.TestSupport.idleMainUntil
import com.solvenia.tj.constant.isCloseIndividuation
import com.solvenia.tj.constant.isCloseRecommendVideo
import com.solvenia.tj.constant.isMember
import com.solvenia.tj.constant.lastCustomTime
import com.solvenia.tj.constant.lastTimeCloseTimestamp
import com.solvenia.tj.constant.timeCloseData
import com.solvenia.tj.ui.SongScreens.row
import com.solvenia.tj.ui.mine.PrivacySettingActivity
import com.solvenia.tj.ui.play.TimeCloseActivity
import com.solvenia.tj.ui.vip.VipActivity
import com.solvenia.tj.ui.web.WebActivity
import com.solvenia.tj.ui.web.WebFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The screens the mine tab opens: VIP, sleep timer, web page, privacy settings. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    /**
     * The Robolectric application is shared by setUp and by the launcher registration in the
     * privacy test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataStoreConfig.init(app)
        Toaster.init(app)
        app.registerActivityLifecycleCallbacks(ActivityManager)
    }

    /**
     * Runs every task queued on the main looper; it is used after dialog buttons whose effects are
     * posted rather than run at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPurchaseAttemptLeavesTheUserUnpaid_onlyAPaidAnswerMakesAMember() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(1, vip.functionAdapter.itemCount)
        // The plan list must hold exactly VipActivity.PLANS.
        assertEquals(VipActivity.PLANS, vip.planAdapter.data)

        // No PayTask result has been set yet, so paying shows the unfinished-payment toast and
        // membership stays off. The toast arrives asynchronously, hence idleMainUntil.
        vip.findViewById<View>(R.id.vipPayButton).performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(isMember)

        // Only the test's own call makes the billing stand-in answer paid.
        PayTask.setNextResultForTest("9000")
        // Selecting row 2 first is what makes getSelectItem non-null for the !! on the next line.
        vip.findViewById<RecyclerView>(R.id.vipPlanList).row(2).performClick()
        vip.pay(vip.planAdapter.getSelectItem()!!)
        // Membership is set asynchronously after the paid answer; the state text then reads as a
        // member.
        idleMainUntil { isMember }
        assertTrue(isMember)
        assertEquals("您已是会员", vip.findViewById<TextView>(R.id.vipStateText).text.toString())
    }

    @Test
    fun theTimerSetHereLandsInTimeCloseData() {
        val screen = Robolectric.buildActivity(TimeCloseActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.timeList)
        val before = System.currentTimeMillis()
        // Row 3 is the 30-minute entry. Clicking it stores time 30 and its title, stamps
        // lastTimeCloseTimestamp no earlier than before (taken just ahead of the click), and ticks
        // the row.
        list.row(3).performClick()
        assertEquals(30, timeCloseData.time)
        assertEquals("30分钟", timeCloseData.title)
        assertTrue(lastTimeCloseTimestamp >= before)
        assertTrue(list.row(3).findViewById<View>(R.id.ivTimeCheck).isSelected)

        // The custom row asks for minutes and keeps them for next time.
        list.row(6).performClick()
        // The custom row opens a dialog. Entering 45 and confirming sets both timeCloseData.time
        // and lastCustomTime.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editText).setText("45")
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        assertEquals(45, timeCloseData.time)
        assertEquals(45, lastCustomTime)
        // A freshly built screen shows the kept 45 in the last row's title and marks that row
        // selected, so the value is read back on start.
        val again = Robolectric.buildActivity(TimeCloseActivity::class.java).setup().get()
        assertEquals("自定义(45分钟)", again.adapter.data.last().title)
        assertTrue(again.adapter.data.last().isSelect)
        // Its ✕ closes it as 取消 does.
        list.row(6).performClick()
        // iconImage is the ✕ in the dialog's header.
        ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.iconImage).performClick() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Row 0 sets the timer time back to 0.
        list.row(0).performClick()
        assertEquals(0, timeCloseData.time)
    }

    @Test
    fun aWebPageOpensItsUrlUnderItsTitle() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // startTo only records an intent on the host. Robolectric hands it to WebActivity through
        // nextStartedActivity, so the URL and title reach the page only through that intent's
        // extras.
        WebActivity.startTo(host, "https://docs.vendor.example/help.html", "使用帮助")
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // The idle() above lets WebFragment attach to webFrame before it is looked up and cast.
        val page = web.supportFragmentManager.findFragmentById(R.id.webFrame) as WebFragment
        assertEquals("https://docs.vendor.example/help.html", shadowOf(page.binding.webView).lastLoadedUrl)
        assertEquals("使用帮助", web.findViewById<TextView>(com.common.frame.R.id.tv_title).text.toString())
    }

    /**
     * Collects the code of each MessageEvent posted on the default EventBus while registered, so
     * the test can check which notifications a switch sends.
     */
    class Events {
        val codes = mutableListOf<String>()

        @Subscribe
        fun on(event: MessageEvent) {
            codes += event.code
        }
    }

    @Test
    fun privacySwitchesAskBeforeTurningOff_andPersonalisationRestartsTheApp() {
        // SplashActivity is registered as a MAIN/LAUNCHER activity in the shadow package manager.
        // This gives the restart after turning personalisation off a launch target, which the test
        // compares with the next started component.
        val launcher = ComponentName(app, "com.solvenia.tj.ui.splash.SplashActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val events = Events().also { EventBus.getDefault().register(it) }
        val screen = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        val list = screen.binding.recyclerView

        // Turning a switch off asks first: the flag stays false until the dialog's positive button
        // is pressed and the looper idles. One showRecommendVideo event is then posted and the row
        // label changes.
        list.row(3).performClick()
        assertFalse(isCloseRecommendVideo)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(isCloseRecommendVideo)
        assertEquals("首页热门推荐已关闭，点击可打开", screen.adapter.getItem(3))
        assertEquals(listOf("showRecommendVideo"), events.codes)
        // Turning the switch back on applies at once, with no dialog.
        list.row(3).performClick()
        assertFalse(isCloseRecommendVideo)

        // Row 2 closes personalisation; after confirming, the screen finishes and the launcher
        // activity is started.
        list.row(2).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(isCloseIndividuation)
        assertTrue(screen.isFinishing)
        assertEquals(launcher, shadowOf(screen).nextStartedActivity.component)

        // Row 0 opens the system app-details settings page.
        list.row(0).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        // Unregistering keeps this subscriber from collecting events in later tests.
        EventBus.getDefault().unregister(events)
    }
}
