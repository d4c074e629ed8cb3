/*
 * Drives the app end to end under Robolectric, and each test starts from a fresh launch and
 * reaches its screens through taps. A local server is started for each test from stubs/server/data
 * with a temporary store folder, and pointAt sends the app's requests to it. The Launcher helper
 * starts the app and reports which activity or dialog is in front. waitFor idles the main looper
 * until a condition holds or ten seconds pass, and tearDown closes the launcher, destroys any
 * service built here, clears MusicPlayer.service and stops the server.
 */
package com.solvenia.tj

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.solvenia.tj.TestSupport.pointAt
import com.solvenia.tj.adapter.SearchAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.Constant
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.isMember
import com.solvenia.tj.constant.lastTimeCloseTimestamp
import com.solvenia.tj.constant.recommendVideoPlayMode
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.player.MusicPlayerService
import com.solvenia.tj.ui.add.AddMusicActivity
import com.solvenia.tj.ui.add.ExtractAudioActivity
import com.solvenia.tj.ui.add.ExtractFinishActivity
import com.solvenia.tj.ui.drama.DramaFragment
import com.solvenia.tj.ui.feedback.FeedbackActivity
import com.solvenia.tj.ui.guide.GuideActivity
import com.solvenia.tj.ui.home.HomeFragment
import com.solvenia.tj.ui.login.LoginActivity
import com.solvenia.tj.ui.main.MainActivity
import com.solvenia.tj.ui.mine.MineFragment
import com.solvenia.tj.ui.mine.PrivacySettingActivity
import com.solvenia.tj.ui.play.TimeCloseActivity
import com.solvenia.tj.ui.recommend.RecommendVideoActivity
import com.solvenia.tj.ui.search.SearchActivity
import com.solvenia.tj.ui.video.SelectVideoActivity
import com.solvenia.tj.ui.vip.VipActivity
import com.solvenia.tj.widget.video.SampleCoverVideo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import player.MusicPlayer
import server.TjServer
import signin.PhoneSignIn
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/**
 * Getting music, extraction, recommended videos, the mine tab, feedback, login, VIP, and the drama, ad
 * and share stand-ins, each from the program's start (agreement, guide, main screen) through the taps a
 * user makes.
 */
@RunWith(RobolectricTestRunner::class)
class FromTheStartTest {
    /**
     * Holds the server's store folder and the media files some tests create, and is removed after
     * each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started in setUp on port 0; every test reads its address back through url().
     */
    private lateinit var server: TjServer
    private var launcher = Launcher(app)
    /**
     * Only set by the sleep-timer test, which builds a player service; tearDown destroys it when
     * present.
     */
    private var service: ServiceController<MusicPlayerService>? = null

    @Before
    fun setUp() {
        // Serves files from stubs/server/data and writes what it receives under the store folder,
        // which the feedback test reads as store/feedback.jsonl.
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("store").toPath())
        pointAt(server.url())
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.POST_NOTIFICATIONS")
    }

    @After
    fun tearDown() {
        launcher.close()
        service?.destroy()
        // MusicPlayer.service is static, so it is cleared to keep the destroyed service out of the
        // next test.
        MusicPlayer.service = null
        server.stop()
    }

    /** A first start as a user makes it: the agreement accepted, the guide skipped, the main screen. */
    private fun start(): MainActivity {
        launcher.launch(300)
        // The agreement dialog is found by its name and accepted through its tvAgree button.
        launcher.click(launcher.dialog("AgreementDialog"), R.id.tvAgree)
        // On the guide screen, a click on descriptionText leads on to MainActivity.
        launcher.until(GuideActivity::class.java).binding.descriptionText.performClick()
        return launcher.until(MainActivity::class.java)
    }

    /**
     * Moves the main looper's clock forward by ms (20 by default) and runs whatever falls due, so
     * delayed posts fire too.
     */
    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Checks the condition, then idles the looper and sleeps 5 ms before checking again, so both
     * posted main-thread work and background threads can progress. The test fails with "condition
     * not reached" after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(5)
        }
    }

    /** Taps the view and gives the screen in front once nothing new opens. */
    private fun tap(view: View): Any {
        view.performClick()
        // Returned as Any, so each caller casts it to the screen it expects, and a different
        // screen fails the cast.
        return launcher.settle(300)
    }

    /**
     * Rows are only created once they are laid out, so the list scrolls to the position and waits
     * for its view holder before returning the row view.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * single() fails if the main screen holds no HomeFragment or more than one.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun mine(main: MainActivity): MineFragment {
        // The last navigation entry is the mine tab; clicking it adds the MineFragment that is
        // then looked up.
        main.binding.recyclerView.row(main.navigationAdapter.itemCount - 1).performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    @Test
    fun searchListsTheServersVideos_andANonMemberAddsADeviceVideoByHand() {
        val add = tap(home(start()).binding.titleText) as AddMusicActivity
        val search = tap(add.binding.searchLayout) as SearchActivity
        search.binding.searchEdit.setText("钢琴")
        // Results come from the local server's data and are checked by title, in the order the
        // server gives them.
        search.binding.searchButton.performClick()
        val results = search.binding.recyclerView.adapter as SearchAdapter
        waitFor { results.data.isNotEmpty() }
        assertEquals(listOf("清晨 钢琴版", "Morning Light 钢琴", "Quiet River"), results.data.map { it.title })

        // The first result opens the dialog tagged SearchTipsDialog, whose extract button leads to
        // SelectVideoActivity.
        search.binding.recyclerView.row(0).performClick()
        idle()
        val tips = search.supportFragmentManager.findFragmentByTag("SearchTipsDialog") as DialogFragment
        assertTrue(tap(tips.requireDialog().findViewById(R.id.btnExtract)) is SelectVideoActivity)
    }

    @Test
    fun aLinksVideoIsDownloadedExtractedAndListed() {
        val url = server.url() + "media/v3.mp4"
        // Registers a 10-second duration for the URL so the shadow media player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val main = start()
        val add = tap(home(main).binding.titleText) as AddMusicActivity
        // The URL comes after other text in the input, so the screen has to find it inside the
        // text.
        add.binding.inputEdit.setText("好听的视频 $url")
        val extract = tap(add.binding.getMusicText) as ExtractAudioActivity
        // Both the enabled preview and a non-empty cached path are needed before extraction can
        // start.
        waitFor { extract.binding.previewImage.isEnabled && extract.cacheVideoPath.isNotEmpty() }
        // endTimeEdit holds the output name, as the file name 稻田.mp3 checked below shows; the
        // titleText click starts the extraction.
        extract.binding.endTimeEdit.setText("稻田")
        extract.binding.titleText.performClick()

        val finish = launcher.until(ExtractFinishActivity::class.java)
        val out = File(Constant.parentAudioPath, "稻田.mp3")
        assertEquals("存储路径：${out.path}", finish.binding.captionText.text.toString())
        // The saved audio's bytes match the served video file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/v3.mp4")), out.readBytes())
        val songs = home(main).mainSongFragment.adapter
        // The home song list picks up the new file by its path.
        waitFor { songs.data.any { it.path == out.path } }
    }

    @Test
    fun recommendedVideosPageIn_theModeIconSwitchesTheMode_andThePlusExtractsThePagesVideo() {
        val videos = tap(home(start()).binding.tvRecommend) as RecommendVideoActivity
        // Waits until at least five videos have paged in.
        waitFor { videos.adapter.data.size >= 5 }
        assertEquals("v1", videos.adapter.data[0].id)
        val page = (videos.binding.viewPager.getChildAt(0) as RecyclerView).row(0)
        // Kept before the click: the mode toggles between 0 and 1, so after one click it must
        // equal 1 - mode.
        val mode = recommendVideoPlayMode
        val modeView = page.findViewById<SampleCoverVideo>(R.id.videoplayer).playModeView
        modeView.performClick()
        assertEquals(1 - mode, recommendVideoPlayMode)
        // The "+" beside it opens the extraction of this page's video.
        val extract = tap((modeView.parent as ViewGroup).getChildAt(0)) as ExtractAudioActivity
        // The page's title fills the name field, and its video URL goes in the "path" extra along
        // with isRecommend.
        assertEquals(videos.adapter.data[0].title, extract.binding.endTimeEdit.text.toString())
        assertEquals(videos.adapter.data[0].videoUrl, extract.intent.getStringExtra("path"))
        assertTrue(extract.intent.getBooleanExtra("isRecommend", false))
        // The back button shows on the black page.
        assertEquals(Color.WHITE, videos.binding.imageView.imageTintList!!.defaultColor)
        videos.binding.imageView.performClick()
        assertTrue(videos.isFinishing)
    }

    @Test
    fun theSleepTimerSetOnTheMineTabStopsPlayback() {
        val file = tmp.newFile("晨曲.mp3")
        // The song is in the database before start, so the home list loads it.
        runBlocking { SongManager.insert(SongBean(name = "晨曲", path = file.path, duration = 600_000)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        // The service is created by hand and its binder registered, so the app's bind to
        // MusicPlayerService gets this instance.
        service = Robolectric.buildService(MusicPlayerService::class.java).create().also {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayerService::class.java), it.get().onBind(Intent()))
        }
        val main = start()
        val songs = home(main).mainSongFragment
        waitFor { songs.adapter.data.isNotEmpty() }
        // Playback starts through the service, so the test waits until MusicPlayer reports it is
        // playing.
        songs.binding.ivPlay.performClick()
        waitFor { MusicPlayer.isPlaying() }

        // The first row of the mine list opens the sleep timer screen.
        val timer = tap(mine(main).binding.recyclerView.row(0)) as TimeCloseActivity
        timer.findViewById<RecyclerView>(R.id.timeList).row(1).performClick() // 10分钟
        lastTimeCloseTimestamp -= 10 * 60_000L // ten minutes on
        // With the start time moved ten minutes back the timer is due, and one second of looper
        // time lets its check run and stop playback.
        idle(1000)
        assertFalse(MusicPlayer.isPlaying())
    }

    @Test
    fun feedbackIsStoredWithTheDeviceId_andTheClosedHomeRecommendStaysClosedAfterARestart() {
        // A fixed ANDROID_ID, so the stored feedback line can be matched against it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val main = start()
        val feedback = tap(mine(main).binding.menuLayoutTwo) as FeedbackActivity
        feedback.binding.editText.setText("希望加入歌词翻译")
        // rightButton sends the text; the screen finishing shows that the request completed.
        feedback.rightButton.performClick()
        waitFor { feedback.isFinishing }
        assertEquals(1, server.count("feedback"))
        // The stored line carries the device id as a JSON field.
        assertTrue("\"deviceId\":\"a1b2c3d4\"" in File(tmp.root, "store/feedback.jsonl").readText())

        val privacy = tap(mine(main).binding.settingLayout) as PrivacySettingActivity
        // Row 3 of the privacy settings, confirmed through the alert dialog's positive button,
        // hides tvRecommend on the home screen.
        privacy.binding.recyclerView.row(3).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.GONE, home(main).binding.tvRecommend.visibility)
        // A second Launcher starts the app again over the same stored settings, and the hidden
        // state stays.
        val restart = Launcher(app)
        val again = restart.also { it.launch(0) }.until(MainActivity::class.java)
        assertEquals(View.GONE, home(again).binding.tvRecommend.visibility)
        restart.close()
    }

    @Test
    fun loginAndLogoutChangeTheMineHeader() {
        val mine = mine(start())
        val login = tap(mine.binding.userLayout) as LoginActivity
        login.binding.phoneInput.setText("13800138000")
        // textView2 asks for a code, and the test waits for the toast that confirms it was sent.
        login.binding.textView2.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // lastCode returns the code issued to this number.
        login.binding.codeInput.setText(PhoneSignIn.lastCode("13800138000"))
        // The box is ticked before textView3 submits the sign-in.
        login.binding.checkBox.isChecked = true
        login.binding.textView3.performClick()
        waitFor { login.isFinishing }
        // Gives the mine header time to update after the login screen closes.
        idle(100)
        // The header shows the number with its middle four digits masked: 13800138000 becomes
        // 138****8000.
        assertEquals("138****8000", mine.binding.userNameText.text.toString())
        // Signed in is not paid: nothing on the tab says the membership is on.
        assertFalse("已开通" in StartApp.texts(mine.requireView()))

        // Row 5 of the mine list signs out, and the login prompt shows again.
        mine.binding.recyclerView.row(5).performClick()
        idle()
        assertTrue(mine.binding.loginPromptText.isShown)
    }

    @Test
    fun vipShowsItsPlans_andAPurchaseLeavesTheUserUnpaid() {
        val vip = tap(mine(start()).binding.vipLayout) as VipActivity
        val list = vip.findViewById<RecyclerView>(R.id.vipPlanList)
        // The three plan rows give four texts, because one row carries an extra label.
        val plans = (0 until 3).flatMap { StartApp.texts(list.row(it)) }
        assertEquals(listOf("月度会员  ¥18", "限时特惠", "季度会员  ¥45", "年度会员  ¥128"), plans)
        // The payment does not complete, so a toast reports it and isMember stays false.
        vip.findViewById<View>(R.id.vipPayButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(isMember)
    }

    @Test
    fun bannerDramaUnlockAndShare_onTheirStandIns() {
        val main = start()
        // The banner's texts are gathered from its whole view tree.
        assertTrue("广告 AD · YOUR_BANNER_AD_ID" in StartApp.texts(home(main).binding.banner))

        // Row 1 of the navigation list opens the drama tab.
        main.binding.recyclerView.row(1).performClick()
        idle()
        val drama = main.supportFragmentManager.fragments.first { it is DramaFragment }
        // The episode widget is the view of a child fragment held in R.id.fragment.
        val widget = drama.childFragmentManager.findFragmentById(R.id.fragment)!!.requireView()
        findText(widget, "解锁本集").performClick()
        idle(TTRewardVideoAd.PLAY_MILLIS + 100)  // the reward video plays out, no reward granted
        // After the video the episode stays locked, as its status text shows.
        assertTrue("第1集 / 共20集（未解锁）" in StartApp.texts(widget))

        // Row 4 of the mine list starts a share chooser.
        mine(main).binding.recyclerView.row(4).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Only the part of the share URL before its query string is matched.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains(appInfo.dataDictionary.shareUrl.substringBefore('?')))
    }

    /** The view under root that shows text. */
    private fun findText(root: View, text: String): View {
        // Searches depth first, and the first matching TextView wins; a subtree with no match
        // throws, runCatching swallows that, and the loop moves on to the next child.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return findText(root.getChildAt(i), text) }
        // Reached when neither the root nor any child holds the text.
        throw AssertionError("no $text")
    }
}
