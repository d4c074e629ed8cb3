package com.solvenia.tj.ui.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.widget.CommonTipsDialog
import com.google.gson.JsonParser
import com.solvenia.tj.IMusicService
import com.solvenia.tj.MyApp
import com.solvenia.tj.TestSupport.pointAt
import com.solvenia.tj.adapter.SearchAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.Constant
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.player.MusicPlayerService
import com.solvenia.tj.ui.search.SearchActivity
import com.solvenia.tj.ui.video.AllVideoFragment
import com.solvenia.tj.ui.video.SelectVideoActivity
import com.solvenia.tj.ui.vip.VipActivity
import com.solvenia.tj.widget.SearchTipsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.MusicPlayer
import server.TjServer
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import java.nio.file.Paths

/** Getting music (add music, select a video, search) and extracting its audio, screen by screen as a user goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class GetMusicTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: TjServer
    private var service: ServiceController<MusicPlayerService>? = null

    @Before
    fun setUp() {
        GetMusicTestSupport.setUp()
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("store").toPath())
        pointAt(server.url())
    }

    @After
    fun tearDown() {
        service?.destroy()
        MusicPlayer.service = null
        server.stop()
    }

    /** The activity that from started last, as Android would start it. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, its clock going on (frames, layout), until condition holds; ten seconds at most. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** The screens that from started, the latest first, by class name (or action for a system screen). */
    private fun started(from: Activity): List<String> =
        generateSequence { shadowOf(from).nextStartedActivity }.map { it.component?.className ?: it.action!! }.toList()

    private fun RecyclerView.clickRow(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun videosAudio_pickedTrimmedAndExported_isInTheLibraryAndPlays() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        val video = tmp.newFile("晨曲.mp4").apply { writeBytes(ByteArray(10_000) { it.toByte() }) }
        GetMusicTestSupport.MediaStoreProvider.install().videos += mapOf(
            MediaStore.Video.Media._ID to 1L, MediaStore.Video.Media.DATA to video.path,
            MediaStore.Video.Media.DISPLAY_NAME to video.name, MediaStore.Video.Media.DURATION to 10_000L,
            MediaStore.Video.Media.BUCKET_ID to 7L, MediaStore.Video.Media.BUCKET_DISPLAY_NAME to "Camera"
        )
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(10_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")

        val add = Robolectric.buildActivity(AddMusicActivity::class.java).setup().get()
        add.binding.voiceLayout.performClick()
        val select = next<SelectVideoActivity>(add)
        waitFor { select.supportFragmentManager.fragments.any { it is AllVideoFragment } }
        val videos = select.supportFragmentManager.fragments.filterIsInstance<AllVideoFragment>().single()
        videos.binding.videoList.clickRow(0)

        val extract = next<ExtractAudioActivity>(select)
        waitFor { extract.binding.previewImage.isEnabled }
        repeat(2) { extract.binding.closeImage.performClick() }   // the left thumb 2 s on
        extract.binding.pauseImage.performClick()                  // the right thumb 1 s back
        extract.binding.endTimeEdit.setText("晨曲 (Live)")
        extract.binding.startTimeEdit.setText("小明")
        extract.binding.formatList.clickRow(3)                     // M4A
        extract.binding.titleText.performClick()

        val extracting = next<ExtractingActivity>(extract)
        waitFor { shadowOf(extracting).peekNextStartedActivity() != null }
        val finish = next<ExtractFinishActivity>(extracting)
        val out = File(Constant.parentAudioPath, "晨曲Live.m4a")
        assertEquals("晨曲Live", finish.binding.valueText.text.toString())
        assertEquals("存储路径：${out.path}", finish.binding.captionText.text.toString())
        assertEquals(7_000L, out.length())   // bytes of 2 s to 9 s of the 10 s video

        val song: SongBean = runBlocking { SongManager.getAll() }.single { it.path == out.path }
        assertEquals("小明", song.author)
        assertEquals(7_000L, song.duration)

        service = Robolectric.buildService(MusicPlayerService::class.java).create().also {
            MusicPlayer.service = IMusicService.Stub.asInterface(it.get().onBind(Intent()))
            waitFor { it.get().restoring.isCompleted }
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.path), ShadowMediaPlayer.MediaInfo(7_000, 0))
        finish.binding.imageView.performClick()
        waitFor { MusicPlayer.isPlaying() }
        assertEquals(out.path, MusicPlayer.currentSong()?.path)
    }

    @Test
    fun deniedStorage_showsTheSettingsTips_thenGoesOnOnlyOnceGrantedThere() {
        val add = Robolectric.buildActivity(AddMusicActivity::class.java).setup().get()
        add.binding.folderLayout.performClick()
        val request = shadowOf(add).lastRequestedPermission
        assertTrue("android.permission.READ_MEDIA_VIDEO" in request.requestedPermissions)
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()

        var tips = add.supportFragmentManager.findFragmentByTag("CommonTipsDialog") as CommonTipsDialog
        assertEquals("提取音频需要存储权限", tips.binding.tvTitle.text.toString())
        assertFalse(SelectVideoActivity::class.java.name in started(add))
        tips.dismiss()
        idle()

        // Android asks no more once refused: the next entry shows the tips without a request.
        add.binding.sdLayout.performClick()
        idle()
        assertSame(request, shadowOf(add).lastRequestedPermission)
        tips = add.supportFragmentManager.findFragmentByTag("CommonTipsDialog") as CommonTipsDialog
        assertEquals("扫描本机音乐需要存储权限", tips.binding.tvTitle.text.toString())
        tips.binding.btnRight.performClick()
        val settings = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        shadowOf(add).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(ScanResultActivity::class.java.name, started(add).first())
    }

    @Test
    fun search_listsTheServersVideos_andAResultIsLockedForNonMembers() {
        val intent = Intent(app, SearchActivity::class.java).putExtra("keyword", "钢琴")
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val adapter = search.binding.recyclerView.adapter as SearchAdapter
        waitFor { adapter.data.isNotEmpty() }

        val expected = JsonParser.parseString(File("stubs/server/data/videos.json").readText()).asJsonObject
            .getAsJsonArray("videos").map { it.asJsonObject }
            .filter { "钢琴" in it["title"].asString + it["author"].asString }.map { it["title"].asString }
        assertEquals(expected, adapter.data.map { it.title })
        assertTrue(adapter.data.all { it.videoUrl.startsWith(server.url()) })

        search.binding.recyclerView.clickRow(0)
        idle()
        val tips = search.supportFragmentManager.findFragmentByTag("SearchTipsDialog") as SearchTipsDialog
        assertEquals("手动添加:钢琴", tips.binding.btnExtract.text.toString())
        tips.binding.btnVip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }
}
