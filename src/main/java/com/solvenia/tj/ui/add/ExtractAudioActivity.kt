/*
 * Lets the user pick a time range of a video and an audio format and bitrate, then hands those
 * choices to ExtractingActivity for the actual extraction. initView wires the lists and the
 * player. When the player reports onPrepared, it fills the time labels, builds eight thumbnail
 * entries and sizes both bars to the duration. The dragon bar callbacks write startTime and
 * endTime, and the export click reads them back together with the edited title and singer. A
 * remote video is also downloaded under Constant.parentCropPath, and onDestroy wipes that whole
 * folder after stopping FFmpeg, the player and the download.
 */
package com.solvenia.tj.ui.add

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseActivity
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.debugLog
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.FileUtil
import com.common.frame.utils.TimeUtil
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.PerImageAdapter
import com.solvenia.tj.bean.AudioTypeBean
import com.solvenia.tj.bean.PerImageBean
import com.solvenia.tj.constant.Constant
import com.solvenia.tj.databinding.ActivityExtractAudioBinding
import com.solvenia.tj.databinding.ItemAudioFormatBinding
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.manager.DownloadManager
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.ui.video.VideoViewModel
import com.solvenia.tj.widget.bar.DoubleHeadedDragonBar
import com.solvenia.tj.widget.bar.RangeBar
import com.solvenia.tj.widget.video.EmptyVideoPlayer
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import setup.PageSetup

class ExtractAudioActivity : BaseActivity<VideoViewModel, ActivityExtractAudioBinding>(), RangeBar.OnRangeBarChangeListener {

    /**
     * Each intent extra is read once on first use; a missing extra or one of another type falls
     * back to "" or false through the safe cast.
     */
    private val videoPath by lazy { intent?.extras?.get("path") as? String ?: "" }
    private val songName by lazy { intent?.extras?.get("songName") as? String ?: "" }
    private val singerName by lazy { intent?.extras?.get("singerName") as? String ?: "" }
    private val isLocal by lazy { intent?.extras?.get("isLocal") as? Boolean ?: false }
    private val isFree by lazy { intent?.extras?.get("isFree") as? Boolean ?: false }
    private val isSearch by lazy { intent?.extras?.get("isSearch") as? Boolean ?: false }
    private val isRecommend by lazy { intent?.extras?.get("isRecommend") as? Boolean ?: false }
    private val originalUrl by lazy { intent?.extras?.get("originalUrl") as? String ?: "" }
    /**
     * Fixed at first access, so the folder name keeps that moment's timestamp, and the subscriber
     * reads the same folder the thumbnails are written to.
     */
    private val imageOutPath by lazy { Constant.parentCropPath + System.currentTimeMillis() + File.separator }

    /**
     * Bounds of the selected range. endTime stays 0 until onPrepared sets it to the full duration,
     * and the dragon bar callbacks overwrite both.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * Holds the horizontal strip of IMAGE_NUM thumbnails shown under the range bar.
     */
    lateinit var adapter: PerImageAdapter
    lateinit var formatAdapter: SimpleAdapter<AudioTypeBean, ItemAudioFormatBinding>
    lateinit var bitRateAdapter: SimpleAdapter<AudioTypeBean, ItemAudioFormatBinding>

    //总共加载多少张图
    private val IMAGE_NUM = 8

    //第一个截取位置(默认的在左侧)
    private var leftThumbIndex: Int = 0

    //第二个截取位置
    private var rightThumbIndex: Int = IMAGE_NUM

    /**
     * On each idle scroll state, records the first and last visible thumbnail positions into
     * firstItem and lastItem.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Log.i("onScrollStateChanged", "onScrollStateChanged :$newState")
            /**
             * 当不滚动时
             */
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取第一个和最后一个可见的ItemPosition
                firstItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastItem = linearLayoutManager.findLastVisibleItemPosition()
                val dataList = adapter.data
                Log.i(
                    "onScrollStateChanged",
                    "lastItem :$lastItem=====dataList==${dataList.size}"
                )
            }
        }
    }

    private var firstItem: Int = 0
    private var lastItem: Int = 0
    lateinit var linearLayoutManager: LinearLayoutManager
    var imageRxFFmpegSubscriber: ImageRxFFmpegSubscriber? = null
    var cacheVideoPath = ""

    override fun getPageName(): String {
        return "提取音频(音乐)"
    }

    override fun layoutId(): Int {
        return R.layout.activity_extract_audio
    }

    /**
     * The play button starts disabled and is only enabled in onPrepared, so the export handler can
     * use its enabled state to tell whether the video has loaded.
     */
    override fun initView() {
        PageSetup.prepare()
        // endTimeEdit is prefilled with the song name and startTimeEdit with the singer. The
        // export handler reads them back in the same roles.
        binding.endTimeEdit.setText(songName)
        binding.startTimeEdit.setText(singerName)
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.audioList.apply {
            layoutManager = linearLayoutManager
            cancelAnimator()
        }
        adapter = PerImageAdapter()
        binding.volumeSeek.isEnabled = false
        formatAdapter = SimpleAdapter(2, R.layout.item_audio_format, mutableListOf(
            AudioTypeBean("MP3", "mp3"),
            AudioTypeBean("AIFF", "aiff"),
            AudioTypeBean("AAC", "aac"),
            AudioTypeBean("M4A", "m4a"),
            AudioTypeBean("WAV", "wav")
        ))
        binding.formatList.adapter = formatAdapter
        bitRateAdapter = SimpleAdapter(2, R.layout.item_audio_format, mutableListOf(
            AudioTypeBean("高(320k)", "320k"),
            AudioTypeBean("中(192k)", "192k"),
            AudioTypeBean("一般(128k)", "128k")
        ))
        binding.optionList.adapter = bitRateAdapter
        binding.audioList.adapter = adapter
        /**
         * 监听RecyclerView的滑动状态
         */
        binding.audioList.addOnScrollListener(onScrollListener)
        binding.rangeBar.setOnRangeBarChangeListener(this)
        binding.previewImage.isEnabled = false
        binding.videoPlayer.setListener(object : EmptyVideoPlayer.OnVideoListener {
            // Runs once the player knows the duration, which the labels, the thumbnail times and
            // both bar ranges all depend on.
            override fun onPrepared() {
                binding.previewImage.isEnabled = true
                endTime = binding.videoPlayer.getDuration()

                binding.startTimeText.text = TimeUtil.formatTimeM(0)
                binding.endTimeText.text = TimeUtil.formatTimeM(binding.videoPlayer.getDuration().toLong())
                binding.durationText.text = TimeUtil.formatTimeM(binding.videoPlayer.getDuration().toLong())

                // Must run after the duration is known, because the spacing of the thumbnails is
                // the duration divided by IMAGE_NUM.
                runFFmpegRxJavaImage()
                initBar()
            }

            override fun updateStartImage() {
                // 2：播放中
                if (binding.videoPlayer.getCurrentState() == 2) {
                    binding.previewImage.setImageResource(R.mipmap.ic_play)
                } else {
                    binding.previewImage.setImageResource(R.mipmap.ic_pause)
                }
            }

            override fun onProgress(position: Int) {
            }

            override fun onCompletion() {
                // Moves the seek bar to the duration value; that bar was disabled above, so only
                // code changes it.
                binding.volumeSeek.progress = binding.videoPlayer.duration.toInt()
            }
        })
        // Each progress tick goes to onVideoProgress, which stops playback at the right end of the
        // selection.
        binding.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            onVideoProgress(progress, secProgress, currentPosition, duration)
        }
        // videoPath is played directly, local or remote, while initData's download of a remote
        // file runs on its own.
        binding.videoPlayer.setUp(videoPath, false, null, "")
        binding.videoPlayer.startPlayLogic()
    }

    /**
     * Gives both bars the range 0 to duration. videoProgressBar is disabled and acts only as a
     * playback indicator, which onEndTouch later narrows to the selection.
     */
    private fun initBar() {
        binding.videoProgressBar.max = binding.videoPlayer.duration.toInt()
        binding.videoProgressBar.setMinValue(0)
        binding.videoProgressBar.setMaxValue(binding.videoPlayer.duration.toInt())
        binding.videoProgressBar.isEnabled = false
        binding.dragonBar.setMax(binding.videoPlayer.duration.toInt())
        binding.dragonBar.setMinValue(0)
        binding.dragonBar.setMaxValue(binding.videoPlayer.duration.toInt())
        binding.dragonBar.invalidate()
        binding.dragonBar.setCallBack(object : DoubleHeadedDragonBar.CallBack {
            override fun getMaxString(value: Int): String {
                return value.toString()
            }

            override fun getMinMaxString(value: Int, value1: Int): String {
                return value.toString() + "~" + value1.toString()
            }

            // Hides the indicator while a thumb is dragged; onEndTouch shows it again.
            override fun onDownTouch(minPercentage: Float, maxPercentage: Float) {
                binding.videoProgressBar.visibility = View.GONE
            }

            override fun getMinString(value: Int): String {
                return value.toString()
            }

            // Updates the stored range and labels live while dragging, without seeking. For
            // example, min 10000 and max 40000 give a duration label of formatTimeM(30000).
            override fun onMoveTouch(minPercentage: Float, maxPercentage: Float) {
                val minValue = binding.dragonBar.minValue
                val maxValue = binding.dragonBar.maxValue
                startTime = minValue.toLong()
                endTime = maxValue.toLong()
                debugLog("onMoveTouch：min:$minValue - max:$maxValue", "###")
                binding.startTimeText.text = TimeUtil.formatTimeM(startTime)
                binding.endTimeText.text = TimeUtil.formatTimeM(endTime)
                binding.durationText.text = TimeUtil.formatTimeM(endTime - startTime)
            }

            // On release, narrows the indicator to the chosen range, restarts playback if it
            // stopped and seeks to the new start, so the preview always plays the selection.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                val minValue = binding.dragonBar.minValue
                val maxValue = binding.dragonBar.maxValue
                startTime = minValue.toLong()
                endTime = maxValue.toLong()
                binding.videoProgressBar.setMinValue(minValue)
                binding.videoProgressBar.setMaxValue(maxValue)
                debugLog("onEndTouch：min:$minValue - max:$maxValue", "###")
                if (!binding.videoPlayer.isInPlayingState) {
                    binding.videoPlayer.startPlayLogic()
                }
                binding.startTimeText.text = TimeUtil.formatTimeM(startTime)
                binding.endTimeText.text = TimeUtil.formatTimeM(endTime)
                binding.durationText.text = TimeUtil.formatTimeM(endTime - startTime)
                binding.videoProgressBar.progress = minValue
                binding.videoProgressBar.visibility = View.VISIBLE
                binding.videoPlayer.seekTo(startTime)
            }
        })
    }

    /**
     * Called from onIndexChangeListener. It refreshes the labels from startTime and endTime and
     * replays from startTime.
     */
    private fun calStartEndTime() {
        if (!binding.videoPlayer.isInPlayingState) {
            binding.videoPlayer.startPlayLogic()
        }
        // This path uses the stored times as they are, like the dragon bar callbacks.
        binding.startTimeText.text = TimeUtil.formatTimeM(startTime)
        binding.endTimeText.text = TimeUtil.formatTimeM(endTime)
        binding.durationText.text = TimeUtil.formatTimeM(endTime - startTime)
        binding.videoPlayer.seekTo(startTime)
    }

    /**
     * Keeps playback inside the selection. If maxValue is 30000 and a tick reports 30100, the
     * player pauses and the indicator is pinned at 30000; otherwise the indicator follows
     * currentPosition.
     */
    private fun onVideoProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        debugLog("currentPosition:${currentPosition} - duration:${duration}", "###")
        if (currentPosition > binding.dragonBar.maxValue) {
            binding.videoPlayer.onVideoPause()
            binding.videoProgressBar.progress = binding.dragonBar.maxValue
        } else {
            binding.videoProgressBar.progress = (currentPosition).toInt()
        }
    }

    /**
     * Stops the FFmpeg job, the subscriber, the player and the download before deleting, so
     * nothing is still writing into parentCropPath when it is wiped. This also removes the
     * downloaded copy in cacheVideoPath.
     */
    override fun onDestroy() {
        RxFFmpegInvoke.getInstance().exit()
        imageRxFFmpegSubscriber?.dispose()
        binding.videoPlayer.release()
        DownloadManager.cancelDownload()
        super.onDestroy()
        FileUtil.delAllFile(Constant.parentCropPath)
    }

    /**
     * For a remote video, downloads it into parentCropPath under a timestamp name. cacheVideoPath
     * stays "" until the callback fires, and for local videos it stays "".
     */
    override fun initData() {
        val file = File(Constant.parentCropPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        if (!isLocal) {
            DownloadManager.downloadFile(
                videoPath,
                Constant.parentCropPath, System.currentTimeMillis().toString()
            ) {
                cacheVideoPath = it
            }
        }
    }

    override fun initListener() {
        binding.dividerView.setSingleClick {

        }
        // The export flow runs only after the storage permission is granted, the video has loaded
        // and viewModel.parseFree calls back.
        binding.titleText.setSingleClick {
            PermissionManager.requireManageStoragePermission("导出音频") {
                if (!binding.previewImage.isEnabled) {
                    Toaster.show("视频加载中，请稍等")
                    return@requireManageStoragePermission
                }
                viewModel.parseFree(isFree, isLocal, isSearch) {
                    val name = binding.endTimeEdit.text.toString()
                    val singer = binding.startTimeEdit.text.toString()
                    // Removes every character outside the CJK range U+4E00 to U+9FA5 and outside
                    // word characters (letters, digits, underscore), so "Hello, World!" becomes
                    // "HelloWorld".
                    val bigSymbolName =
                        name.replace(Regex("[^\\u4E00-\\u9FA5\\w]"), "") // 中文 大写英文 小写英文 数字
                    val bigSymbolSinger = singer.replace(Regex("[^\\u4E00-\\u9FA5\\w]"), "")
                    val location = if (isLocal) "本地" else "链接"
                    NetManager.saveAudio(
                        originalUrl,
                        bigSymbolName,
                        bigSymbolSinger,
                        location
                    )
                    // A name or singer that is empty after sanitising falls back to a timestamped
                    // default title or a default singer label.
                    val fileName = bigSymbolName.ifBlank {
                        "提取音频-${System.currentTimeMillis()}"
                    }
                    val author = bigSymbolSinger.ifBlank {
                        "未知歌手"
                    }
                    // Cropping is needed once either thumb has left its default of 0 or the full
                    // duration.
                    val isNeedCrop =
                        this.startTime != 0L || this.endTime != binding.videoPlayer.duration
                    val format = (formatAdapter.getSelectItem() as AudioTypeBean).type
                    val bitRate = (bitRateAdapter.getSelectItem() as AudioTypeBean).type
                    // True only for the mp3 and 320k pair; every other combination sends false.
                    val isContinueExtract = (format == "mp3" && bitRate == "320k")
                    this.navigateTo(
                        ExtractingActivity::class.java,
                        mutableMapOf<String, Any>().apply {
                            this["cacheVideoPath"] = cacheVideoPath
                            this["videoPath"] = videoPath
                            this["format"] = format
                            this["bitRate"] = bitRate
                            this["fileName"] = fileName
                            this["author"] = author
                            // Inside apply, this is the map, so the qualified this reads the
                            // activity's fields.
                            this["startTime"] = this@ExtractAudioActivity.startTime
                            this["endTime"] = this@ExtractAudioActivity.endTime
                            // Length of the selection, e.g. startTime 5000 and endTime 65000 give
                            // 60000.
                            this["duration"] =
                                this@ExtractAudioActivity.endTime - this@ExtractAudioActivity.startTime
                            this["isLocal"] = isLocal
                            this["isSearch"] = isSearch
                            this["isRecommend"] = isRecommend
                            this["isNeedCrop"] = isNeedCrop
                            this["isContinueExtract"] = isContinueExtract
                        }
                    )
                    // Stops any FFmpeg work started from this screen once the next screen has been
                    // launched.
                    RxFFmpegInvoke.getInstance().exit()
                    imageRxFFmpegSubscriber?.dispose()
                }
            }
        }
        // The four buttons call adjustThumb with the four possible pairs of flags: both true, left
        // only, right only, and neither.
        binding.closeImage.setOnClickListener {
            expandBothThumbs(it)
        }
        binding.backImage.setOnClickListener {
            expandLeftThumb(it)
        }
        binding.playImage.setOnClickListener {
            expandRightThumb(it)
        }
        binding.pauseImage.setOnClickListener {
            resetThumbs(it)
        }
        binding.previewImage.setOnClickListener {
            togglePlayPause(it)
        }
        // Each list keeps its own selection; the export handler reads it back with getSelectItem.
        formatAdapter.setOnItemClickListener { position ->
            formatAdapter.setSelect(position)
        }
        bitRateAdapter.setOnItemClickListener { position ->
            bitRateAdapter.setSelect(position)
        }
    }

    private fun expandLeftThumb(view: View?) {
        binding.dragonBar.adjustThumb(true, false)
    }

    private fun expandRightThumb(view: View?) {
        binding.dragonBar.adjustThumb(false, true)
    }

    private fun expandBothThumbs(view: View?) {
        binding.dragonBar.adjustThumb(true, true)
    }

    private fun resetThumbs(view: View?) {
        binding.dragonBar.adjustThumb(false, false)
    }

    /**
     * State 2 (playing) pauses, state 5 (paused) resumes, and any other state, such as after
     * completion, starts playback again through startPlayLogic.
     */
    private fun togglePlayPause(view: View?) {
        when (binding.videoPlayer.getCurrentState()) {
            // 播放中
            2 -> {
                binding.previewImage.setImageResource(R.mipmap.ic_pause)
                binding.videoPlayer.onVideoPause()
            }

            // 暂停
            5 -> {
                binding.previewImage.setImageResource(R.mipmap.ic_play)
                binding.videoPlayer.onVideoResume()
            }

            else -> {
                binding.previewImage.setImageResource(R.mipmap.ic_play)
                binding.videoPlayer.startPlayLogic()
            }
        }
    }


    /**
     * Stores the RangeBar indices and then replays from the stored startTime; the time values
     * themselves come only from the dragon bar.
     */
    override fun onIndexChangeListener(
        rangeBar: RangeBar?,
        leftThumbIndex: Int,
        rightThumbIndex: Int
    ) {
        this.leftThumbIndex = leftThumbIndex
        this.rightThumbIndex = rightThumbIndex
        calStartEndTime()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    /**
     * Paired with onPause so that playback stops while the screen is hidden and resumes when it
     * returns.
     */
    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    /**
     * The range bar has a measured width by the time the window gains focus. An 800 px bar gives
     * 100 px per image, and integer division drops any remainder, so 805 px also gives 100.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            //每张图的宽度为RangeBar宽度的等分
            adapter.setImageWidth(binding.rangeBar.measuredWidth / IMAGE_NUM)
        }
    }

    private fun changeFrameList(bitmapList: List<PerImageBean>) {
        adapter.setList(bitmapList)
    }

    /**
     * Builds IMAGE_NUM entries without running FFmpeg; each entry gets the video path and a time.
     * The time is truncated to a Long and then multiplied by 1000, so a duration of 80000 gives 0,
     * 10000000, and so on up to 70000000, and 1001 gives 125000 for the second entry.
     */
    private fun runFFmpegRxJavaImage() {
        val outPath: String = imageOutPath
        FileUtil.createOrExistsDir(outPath)
        val interval =
            binding.videoPlayer.duration * 1.0f / IMAGE_NUM // 每张图之间的时间间隔
        val verticalIndex = ArrayList<PerImageBean>()
        for (i in 0 until IMAGE_NUM) {
            verticalIndex.add(PerImageBean(videoPath, (i * interval).toLong() * 1000))
        }
        changeFrameList(verticalIndex)
    }

    /**
     * Holds the activity through a WeakReference, so a running FFmpeg job does not keep a
     * destroyed activity alive; every callback does nothing once it has been collected.
     */
    class ImageRxFFmpegSubscriber(homeFragment: ExtractAudioActivity) :
        RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<ExtractAudioActivity> =
            WeakReference(homeFragment)

        /**
         * When FFmpeg finishes, lists the image folder, orders the files by frame number and
         * replaces the thumbnail strip. An empty or unreadable folder leaves the strip unchanged.
         */
        override fun onFinish() {
            val mFragment = mWeakReference.get()
            if (mFragment != null) {
                val files = File(mFragment.imageOutPath).listFiles()
                if (files != null && files.isNotEmpty()) {
                    val verticalIndex = ArrayList<PerImageBean>()
                    for (tempFile in files) {
                        val path: String = tempFile.absolutePath
                        verticalIndex.add(PerImageBean(path))
                    }
                    /**
                     * 根据图片名排序，保证从左到右的顺序
                     */
                    verticalIndex.sortWith { o1: PerImageBean, o2: PerImageBean ->
                        comparePicPaths(
                            o1,
                            o2
                        )
                    }
                    Log.d("@@@@@@", "onFinish")
                    mFragment.changeFrameList(verticalIndex)
                }
            }
        }

        /**
         * Compares the first five characters after the last "pic-" as integers, so "pic-00003.jpg"
         * (3) sorts before "pic-00012.jpg" (12). Each name needs at least five digits there, or
         * substring or toInt throws.
         */
        private fun comparePicPaths(o1: PerImageBean, o2: PerImageBean) =
            o1.path.split("pic-")[o1.path.split("pic-").size - 1].substring(
                0,
                5
            ).toInt() - o2.path.split("pic-")[o2.path.split("pic-").size - 1].substring(0, 5).toInt()

        /**
         * Repeats the onFinish listing on every progress tick, so thumbnails appear as frames are
         * written, in frame order.
         */
        override fun onProgress(progress: Int, progressTime: Long) {
            val mFragment = mWeakReference.get()
            if (mFragment != null) {
                if (TextUtils.isEmpty(mFragment.imageOutPath)) {
                    return
                }
                val files = File(
                    mFragment.imageOutPath
                ).listFiles()
                if (files != null && files.isNotEmpty()) {
                    val verticalIndex = ArrayList<PerImageBean>()
                    for (tempFile in files) {
                        val path: String = tempFile.absolutePath
                        verticalIndex.add(PerImageBean(path))
                    }
                    Collections.sort(verticalIndex) { o1: PerImageBean, o2: PerImageBean ->
                        comparePicPaths(o1, o2)
                    }
                    Log.d("@@@@@@", "onProgress")
                    mFragment.changeFrameList(verticalIndex)
                }
            }
        }

        /**
         * Cancellation and errors only close the loading indicator; the strip keeps whatever it
         * last showed.
         */
        override fun onCancel() {
            mWeakReference.get()?.dismissLoading()
        }

        override fun onError(message: String) {
            mWeakReference.get()?.dismissLoading()
        }
    }
}
