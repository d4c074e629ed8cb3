package com.solvenia.tj.ui.add

import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.Constant
import com.solvenia.tj.databinding.ActivityExtractingBinding
import com.solvenia.tj.db.SongManager
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Extracts the audio that ExtractAudioActivity chose (extras cacheVideoPath, videoPath, format,
 * bitRate, fileName, author, startTime, endTime, duration, isLocal, isSearch, isRecommend,
 * isNeedCrop, isContinueExtract) with FFmpeg into the audio folder, showing its progress; then
 * saves the song in the library and opens ExtractFinishActivity. A failure says so and closes the
 * page; leaving the page stops FFmpeg.
 */
class ExtractingActivity : BaseActivity<BaseViewModel, ActivityExtractingBinding>() {
    private val extras by lazy { intent.extras }
    private val subscriber = ExtractSubscriber(this)
    private var outPath = ""

    override fun layoutId() = R.layout.activity_extracting

    override fun getPageName() = "提取中"

    override fun initView() {
        setToolbarTitle("提取音频")
        binding.progressBar.setMax(100f)
        showProgress(0)
        RxFFmpegInvoke.getInstance().runCommandAsync(command(), subscriber)
    }

    override fun initData() {
        AdManager.loadBannerAd(this, "BANNER_AD_UNIT_ID", binding.frameLayout)
    }

    private fun text(key: String) = extras?.get(key) as? String ?: ""

    private fun long(key: String) = extras?.get(key) as? Long ?: 0L

    private fun flag(key: String) = extras?.get(key) as? Boolean ?: false

    /** ffmpeg -y [-ss start -t length] -i video -vn -acodec codec [-b:a rate] out: the downloaded copy of a link's video when there is one. */
    private fun command(): Array<String> {
        val input = text("cacheVideoPath").ifEmpty { text("videoPath") }
        val format = text("format").ifEmpty { "mp3" }
        val dir = Constant.parentAudioPath
        FileUtil.createOrExistsDir(dir)
        outPath = dir + FileUtil.getUniqueFileName(dir, text("fileName") + "." + format)
        val cmd = mutableListOf("ffmpeg", "-y")
        if (flag("isNeedCrop")) {
            cmd += listOf("-ss", seconds(long("startTime")), "-t", seconds(long("duration")))
        }
        cmd += listOf("-i", input, "-vn", "-acodec", CODECS[format] ?: "copy")
        if (format !in PCM) cmd += listOf("-b:a", text("bitRate").ifEmpty { "320k" })
        cmd += outPath
        return cmd.toTypedArray()
    }

    private fun seconds(ms: Long) = String.format(Locale.US, "%.3f", ms / 1000.0)

    private fun showProgress(percent: Int) {
        binding.progressBar.setProgress(percent.toFloat())
        binding.textView.text = "$percent%"
    }

    private fun onExtracted() {
        val song = SongBean(name = text("fileName"), author = text("author"), path = outPath, duration = long("duration"))
        lifecycleScope.launch {
            SongManager.insert(song)
            navigateTo(
                ExtractFinishActivity::class.java,
                "data" to song,
                "isLocal" to flag("isLocal"),
                "isSearch" to flag("isSearch")
            )
            finish()
        }
    }

    override fun onDestroy() {
        subscriber.dispose()
        RxFFmpegInvoke.getInstance().exit()
        super.onDestroy()
    }

    /** FFmpeg's reports, on the main thread; they stop when the page is gone. */
    class ExtractSubscriber(activity: ExtractingActivity) : RxFFmpegSubscriber() {
        private val page = WeakReference(activity)

        override fun onFinish() {
            page.get()?.onExtracted()
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            page.get()?.showProgress(progress)
        }

        override fun onCancel() {
            page.get()?.finish()
        }

        override fun onError(message: String) {
            val activity = page.get() ?: return
            File(activity.outPath).delete()
            Toaster.show("提取失败：$message")
            activity.finish()
        }
    }

    companion object {
        private val CODECS = mapOf(
            "mp3" to "libmp3lame", "aac" to "aac", "m4a" to "aac", "wav" to "pcm_s16le", "aiff" to "pcm_s16be"
        )
        private val PCM = setOf("wav", "aiff")
    }
}
