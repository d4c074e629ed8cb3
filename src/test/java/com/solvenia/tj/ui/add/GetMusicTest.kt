/*
 * Walks the music-getting screens under Robolectric with MyApp as the application: adding music,
 * picking a device video, trimming it and extracting its audio, searching, scanning device audio
 * and setting a ringtone. Each test starts a local TjServer that serves stub data from
 * stubs/server/data, gives it a temporary store folder, and points the app at its URL.
 * GetMusicTestSupport's MediaStore provider supplies device videos and audio. Screens opened
 * through open() are closed in tearDown newest first, and then any bound player service is
 * destroyed and the server stopped. next() follows the intent a screen started and checks its
 * class, while waitFor moves the main looper's clock forward because much of this work finishes
 * asynchronously.
 */
package com.solvenia.tj.ui.add

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.frame.widget.CommonTipsDialog
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.JsonParser
import com.solvenia.tj.IMusicService
import com.solvenia.tj.MyApp
import com.solvenia.tj.TestSupport.pointAt
import com.solvenia.tj.R
import com.solvenia.tj.adapter.ScanResultAdapter
import com.solvenia.tj.adapter.SearchAdapter
import com.solvenia.tj.adapter.SelectVideoListAdapter
import com.solvenia.tj.adapter.SelectVideoTabAdapter
import com.solvenia.tj.constant.ringtonePath
import com.solvenia.tj.util.MediaScanListener
import com.solvenia.tj.widget.SetRingtoneDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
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
    /**
     * Gives each test a fresh directory that is removed afterwards; the server store, the video
     * file and the ringtone file live in it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: TjServer
    /**
     * Only the extraction test sets this, when it binds the player; tearDown destroys it if it is
     * set.
     */
    private var service: ServiceController<MusicPlayerService>? = null
    /**
     * Every controller opened through open(), kept in the order the screens were opened.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens a screen, closed after the test so that nothing of it (player, events) reaches the next. */
    private fun <T : Activity> open(screen: ActivityController<T>): T = screen.also { screens += it }.setup().get()

    @Before
    fun setUp() {
        // Runs before the server starts and before the app is pointed at it.
        GetMusicTestSupport.setUp()
        // Port 0 lets the system pick a free port, and `server.url()` reports the address actually
        // used.
        server = TjServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("store").toPath())
        pointAt(server.url())
    }

    @After
    fun tearDown() {
        // Reversed so each screen closes before the screen that started it, with every one going
        // through pause, stop and destroy.
        screens.reversed().forEach { it.pause().stop().destroy() }
        service?.destroy()
        MusicPlayer.service = null
        server.stop()
    }

    /** The activity that from started last, as Android would start it. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        // `nextStartedActivity` consumes the intent; when nothing was started it is null, and the
        // class-name assertion fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        // Opening through open() registers the new screen for teardown.
        return open(Robolectric.buildActivity(T::class.java, intent))
    }

    /**
     * Runs the queued tasks without moving the clock, unlike waitFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, its clock going on (frames, layout), until condition holds; ten seconds at most. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is wall time: each pass moves the looper 20 ms and sleeps 5 ms so
        // background threads can progress, which allows at most about 2000 passes, or roughly 40 s
        // of looper time.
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
        // Scrolling asks for the row, and the frames run by waitFor bind it before it is clicked.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun videosAudio_pickedTrimmedAndExported_isInTheLibraryAndPlays() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        // A 10,000-byte file, with each byte being its own index, so the trimmed output's length
        // can be checked exactly.
        val video = tmp.newFile("晨曲.mp4").apply { writeBytes(ByteArray(10_000) { it.toByte() }) }
        // One device video lasting 10,000 ms in a "Camera" folder with bucket 7.
        GetMusicTestSupport.MediaStoreProvider.install().videos += mapOf(
            MediaStore.Video.Media._ID to 1L, MediaStore.Video.Media.DATA to video.path,
            MediaStore.Video.Media.DISPLAY_NAME to video.name, MediaStore.Video.Media.DURATION to 10_000L,
            MediaStore.Video.Media.BUCKET_ID to 7L, MediaStore.Video.Media.BUCKET_DISPLAY_NAME to "Camera"
        )
        // MediaPlayer and the metadata retriever both report the same 10 s duration for the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(10_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")

        val add = open(Robolectric.buildActivity(AddMusicActivity::class.java))
        add.binding.voiceLayout.performClick()
        val select = next<SelectVideoActivity>(add)
        waitFor { select.supportFragmentManager.fragments.any { it is AllVideoFragment } }
        val videos = select.supportFragmentManager.fragments.filterIsInstance<AllVideoFragment>().single()
        // Clicking the only video starts the extraction screen, which next() follows.
        videos.binding.videoList.clickRow(0)

        val extract = next<ExtractAudioActivity>(select)
        // previewImage becomes enabled once the extraction screen has loaded the video.
        waitFor { extract.binding.previewImage.isEnabled }
        repeat(2) { extract.binding.closeImage.performClick() }   // the left thumb 2 s on
        extract.binding.pauseImage.performClick()                  // the right thumb 1 s back
        // Dragging the frame strip's right thumb keeps the times shown, 2 s to 9 s.
        val strip = extract.binding.rangeBar
        // Drags the frame strip's right thumb from the right edge to the middle with down, move
        // and up events.
        listOf(MotionEvent.ACTION_DOWN to strip.width - 1f, MotionEvent.ACTION_MOVE to strip.width / 2f, MotionEvent.ACTION_UP to strip.width / 2f)
            .forEach { (action, x) -> strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }
        // Start 2 s and end 9 s give a duration of 9 − 2 = 7 s, shown as "00:07".
        assertEquals("00:02", extract.binding.startTimeText.text.toString())
        assertEquals("00:07", extract.binding.durationText.text.toString())
        // endTimeEdit takes the title and startTimeEdit the author: the title "晨曲 (Live)" becomes
        // the file name 晨曲Live, and the author is stored as 小明.
        extract.binding.endTimeEdit.setText("晨曲 (Live)")
        extract.binding.startTimeEdit.setText("小明")
        extract.binding.formatList.clickRow(3)                     // M4A
        // titleText starts the extracting screen with these choices.
        extract.binding.titleText.performClick()

        val extracting = next<ExtractingActivity>(extract)
        // `peek` leaves the intent in place, so next() can still take it once the extracting
        // screen starts the finish screen.
        waitFor { shadowOf(extracting).peekNextStartedActivity() != null }
        val finish = next<ExtractFinishActivity>(extracting)
        val out = File(Constant.parentAudioPath, "晨曲Live.m4a")
        assertEquals("晨曲Live", finish.binding.valueText.text.toString())
        assertEquals("存储路径：${out.path}", finish.binding.captionText.text.toString())
        assertEquals(7_000L, out.length())   // bytes of 2 s to 9 s of the 10 s video

        // `single` fails unless exactly one stored song has the output path.
        val song: SongBean = runBlocking { SongManager.getAll() }.single { it.path == out.path }
        assertEquals("小明", song.author)
        // The stored duration, 7,000 ms, is the trimmed length, not the video's 10,000.
        assertEquals(7_000L, song.duration)

        // The player is bound the same way SongScreens.bindPlayer binds it, and the controller is
        // kept so tearDown can destroy it.
        service = Robolectric.buildService(MusicPlayerService::class.java).create().also {
            MusicPlayer.service = IMusicService.Stub.asInterface(it.get().onBind(Intent()))
            waitFor { it.get().restoring.isCompleted }
        }
        // Without this media info, Robolectric's MediaPlayer would not know the output file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.path), ShadowMediaPlayer.MediaInfo(7_000, 0))
        // imageView plays the new song, which must become the current song.
        finish.binding.imageView.performClick()
        waitFor { MusicPlayer.isPlaying() }
        assertEquals(out.path, MusicPlayer.currentSong()?.path)
    }

    @Test
    fun deniedStorage_showsTheSettingsTips_thenGoesOnOnlyOnceGrantedThere() {
        val add = open(Robolectric.buildActivity(AddMusicActivity::class.java))
        add.binding.folderLayout.performClick()
        // Clicking the folder entry requested the permissions, and the request is recorded,
        // including its request code.
        val request = shadowOf(add).lastRequestedPermission
        assertTrue("android.permission.READ_MEDIA_VIDEO" in request.requestedPermissions)
        // Every permission in the request is answered as denied.
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()

        var tips = add.supportFragmentManager.findFragmentByTag("CommonTipsDialog") as CommonTipsDialog
        assertEquals("提取音频需要存储权限", tips.binding.tvTitle.text.toString())
        // `started` consumes all the pending intents; the video picker must not be among them.
        assertFalse(SelectVideoActivity::class.java.name in started(add))
        tips.dismiss()
        idle()

        // Android asks no more once refused: the next entry shows the tips without a request.
        add.binding.sdLayout.performClick()
        idle()
        // The same request object means no new request was made on this entry.
        assertSame(request, shadowOf(add).lastRequestedPermission)
        tips = add.supportFragmentManager.findFragmentByTag("CommonTipsDialog") as CommonTipsDialog
        assertEquals("扫描本机音乐需要存储权限", tips.binding.tvTitle.text.toString())
        // btnRight opens the app's settings page for a result.
        tips.binding.btnRight.performClick()
        val settings = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)

        // The permissions are granted while the settings page is open, and the reply comes back as
        // RESULT_CANCELED with no data.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        shadowOf(add).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        // Even though the result is a cancel, the scan entry goes on to ScanResultActivity, which
        // is the latest screen started.
        assertEquals(ScanResultActivity::class.java.name, started(add).first())
    }

    @Test
    fun search_listsTheServersVideos_andAResultIsLockedForNonMembers() {
        // The keyword arrives as an extra, so the search starts without typing.
        val intent = Intent(app, SearchActivity::class.java).putExtra("keyword", "钢琴")
        val search = open(Robolectric.buildActivity(SearchActivity::class.java, intent))
        val adapter = search.binding.recyclerView.adapter as SearchAdapter
        waitFor { adapter.data.isNotEmpty() }

        // The expected titles come from the same stub file the server reads: videos whose title
        // plus author contains the keyword, in file order.
        val expected = JsonParser.parseString(File("stubs/server/data/videos.json").readText()).asJsonObject
            .getAsJsonArray("videos").map { it.asJsonObject }
            .filter { "钢琴" in it["title"].asString + it["author"].asString }.map { it["title"].asString }
        assertEquals(expected, adapter.data.map { it.title })
        // Every video URL points at the local server, showing that the results came from it.
        assertTrue(adapter.data.all { it.videoUrl.startsWith(server.url()) })

        // For a non-member, clicking a result shows SearchTipsDialog instead of opening the video.
        search.binding.recyclerView.clickRow(0)
        idle()
        val tips = search.supportFragmentManager.findFragmentByTag("SearchTipsDialog") as SearchTipsDialog
        assertEquals("手动添加:钢琴", tips.binding.btnExtract.text.toString())
        // btnVip starts VipActivity.
        tips.binding.btnVip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }

    @Test
    fun folderList_narrowsTheDeviceVideosToTheFolderPicked() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        val media = GetMusicTestSupport.MediaStoreProvider.install()
        // Two videos with ids 0 and 1, each in its own folder (buckets 10 and 11).
        listOf("a.mp4" to "Camera", "b.mp4" to "Download").forEachIndexed { i, (name, folder) ->
            media.videos += mapOf(MediaStore.Video.Media._ID to i.toLong(), MediaStore.Video.Media.DATA to "/sdcard/$folder/$name",
                MediaStore.Video.Media.DISPLAY_NAME to name, MediaStore.Video.Media.BUCKET_ID to i + 10L,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME to folder)
        }
        val add = open(Robolectric.buildActivity(AddMusicActivity::class.java))
        add.binding.folderLayout.performClick()
        val select = next<SelectVideoActivity>(add)
        // SelectVideoActivity opens a folder popup, which the test waits for.
        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val folders = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The popup lists one leading entry followed by the two folders, in bucket order.
        assertEquals(listOf("全部视频", "Camera", "Download"), (folders.adapter as SelectVideoListAdapter).data.map { it.folderName })
        // Row 2 is the Download folder.
        folders.clickRow(2)

        val videos = select.supportFragmentManager.fragments.filterIsInstance<AllVideoFragment>().single()
        @Suppress("UNCHECKED_CAST")
        val list = videos.binding.videoList.adapter as BaseQuickAdapter<LocalMedia, *>
        // Only Download's video remains in the list.
        assertEquals(listOf("b.mp4"), list.data.map { it.fileName })
        // The tab at index 1 takes the picked folder's name.
        assertEquals("Download", (select.binding.tabList.adapter as SelectVideoTabAdapter).data[1])
    }

    @Test
    fun scan_listsTheDevicesMusicTheLibraryLacks_andAddsTheTickedOnes() {
        // The library already holds old.mp3, so scanning must leave it out.
        runBlocking { SongManager.insert(SongBean(name = "旧歌", path = "/sdcard/Music/old.mp3")) }
        // Both device files report MediaStore.UNKNOWN_STRING as their artist.
        GetMusicTestSupport.MediaStoreProvider.install().audio += listOf("旧歌" to "old", "新歌" to "new").map { (title, file) ->
            mapOf(MediaStore.Audio.Media.TITLE to title, MediaStore.Audio.Media.ARTIST to MediaStore.UNKNOWN_STRING,
                MediaStore.Audio.Media.DATA to "/sdcard/Music/$file.mp3", MediaStore.Audio.Media.DURATION to 1000L)
        }
        val scan = open(Robolectric.buildActivity(ScanResultActivity::class.java))
        val adapter = scan.binding.recyclerView.adapter as ScanResultAdapter
        waitFor { adapter.data.isNotEmpty() }
        // Only the file the library lacks is listed, and the unknown artist is shown as 未知歌手.
        assertEquals(listOf("新歌" to "未知歌手"), adapter.data.map { it.name to it.author })

        scan.binding.addButton.performClick()
        waitFor { scan.isFinishing }
        // The old song stays and the new one is added; a set is compared so that order does not
        // matter.
        assertEquals(setOf("旧歌", "新歌"), runBlocking { SongManager.getAll() }.map { it.name }.toSet())
    }

    @Test
    fun extractingAVideoThatIsGone_saysSoAndStoresNothing() {
        // Extras for a video path that does not exist.
        val intent = Intent(app, ExtractingActivity::class.java).putExtra("videoPath", "/sdcard/gone.mp4")
            .putExtra("fileName", "gone").putExtra("format", "mp3").putExtra("bitRate", "128k")
        val page = open(Robolectric.buildActivity(ExtractingActivity::class.java, intent))
        // The screen finishes by itself when extraction fails.
        waitFor { page.isFinishing }
        // The toast carries the path together with the error text.
        assertEquals("提取失败：/sdcard/gone.mp4: No such file or directory", ShadowToast.getTextOfLatestToast())
        assertTrue(runBlocking { SongManager.getAll() }.isEmpty())
        assertFalse(File(Constant.parentAudioPath, "gone.mp3").exists())
    }

    @Test
    fun ringtone_asksForTheSettingsPermission_thenTheScannedSongBecomesTheRingtone() {
        val song = SongBean(name = "晨曲", path = tmp.newFile("晨曲.mp3").path)
        val finish = open(Robolectric.buildActivity(ExtractFinishActivity::class.java,
            Intent(app, ExtractFinishActivity::class.java).putExtra("data", song)))
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED for write settings means the app lacks that permission when the ringtone
        // option is picked.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        finish.binding.leftTextImage.performClick()
        idle()
        var dialog = finish.supportFragmentManager.findFragmentByTag("SetRingtoneDialog") as SetRingtoneDialog
        dialog.binding.ringtoneText.performClick()
        // Without the permission, the ringtone option sends the user to the write-settings screen.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(finish).nextStartedActivity.action)

        // Once the permission is allowed, a fresh dialog for the same song is shown directly.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        SetRingtoneDialog(song).show(finish)
        idle()
        dialog = finish.supportFragmentManager.findFragmentByTag("SetRingtoneDialog") as SetRingtoneDialog
        dialog.binding.ringtoneText.performClick()
        // With the permission granted, the song's path is handed to the media scanner.
        assertTrue(song.path in ShadowMediaScannerConnection.getSavedPaths())

        // The scanner's answer for the file, as Android gives it.
        val uri = Uri.parse("content://media/external/audio/media/9")
        // The listener is invoked directly with the path and a content Uri.
        MediaScanListener(app, RingtoneManager.TYPE_RINGTONE, song.path).onScanCompleted(song.path, uri)
        idle()
        // The Uri becomes the default ringtone, and ringtonePath records the song's file path.
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertEquals(song.path, ringtonePath)
    }
}

