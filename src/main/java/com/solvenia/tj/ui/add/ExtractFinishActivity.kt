/*
 * Shows the result screen for an extracted song passed in the launching intent: it fills the
 * labels and cover from that song, then wires buttons that hand it to the music service, set a
 * ringtone, add it to a song menu, share it, or navigate onward. A lazily built EmptyVideoPlayer
 * switches the play icon through its listener, is paused in onPause and is released in onDestroy.
 * A banner ad loads in initData.
 */
package com.solvenia.tj.ui.add

import android.os.RemoteException
import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.loadImage
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.TimeUtil
import com.common.frame.utils.Utils
import com.solvenia.tj.R
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.ActivityExtractFinishBinding
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.ui.main.MainActivity
import com.solvenia.tj.ui.search.SearchActivity
import com.solvenia.tj.ui.video.SelectVideoActivity
import com.solvenia.tj.ui.web.WebActivity
import com.solvenia.tj.util.ShareUtil
import com.solvenia.tj.widget.AddToSongMenuDialog
import com.solvenia.tj.widget.SetRingtoneDialog
import com.solvenia.tj.widget.video.EmptyVideoPlayer
import player.MusicPlayer

class ExtractFinishActivity : BaseActivity<BaseViewModel, ActivityExtractFinishBinding>() {

    /**
     * Null when extras are missing or "data" is not a SongBean; initView then leaves the labels
     * untouched and sets no player listener.
     */
    private val data: SongBean? by lazy { intent.extras?.get("data") as? SongBean }
    /**
     * A missing or non-Boolean extra falls back to false, as does isSearch below.
     */
    private val isLocal: Boolean by lazy { intent?.extras?.get("isLocal") as? Boolean ?: false }
    private val isSearch: Boolean by lazy { intent?.extras?.get("isSearch") as? Boolean ?: false }


    override fun layoutId(): Int {
        return R.layout.activity_extract_finish
    }

    /**
     * Uses the application context; if no song was passed, the first access happens in onPause or
     * onDestroy.
     */
    private val videoPlayer by lazy {
        EmptyVideoPlayer(Utils.getApp())
    }

    override fun initView() {
        data?.let {
            binding.valueText.text = it.name
            binding.subtitleText.text = TimeUtil.formatDuring(it.duration)
            binding.footerText.text = TimeUtil.getTime(it.timestamp)
            binding.captionText.text = "存储路径：${it.path}"
            binding.ivCover.loadImage(it.coverUrl, R.drawable.ic_song_default_cover)
            // Posted on every initView that has a song, always with false.
            postEvent("songUpdate", false)
            videoPlayer.setListener(object : EmptyVideoPlayer.OnVideoListener {
                override fun updateStartImage() {
                    // State 2 shows the start icon; every other state shows the stop icon.
                    if (videoPlayer.currentState == 2) {
                            binding.imageView.setImageResource(R.drawable.ic_start)
                    }else{
                        binding.imageView.setImageResource(R.drawable.ic_stop)
                    }
                }
            })
        }
        // Shown only when hqurl is non-null and not blank, so null, "" or spaces hide the link.
        binding.tvGetFile.visibility = if (appInfo.dataDictionary.hqurl!=null && appInfo.dataDictionary.hqurl!!.isNotBlank() ) View.VISIBLE else View.GONE
    }
    

    override fun onDestroy() {
        // Released before super.onDestroy() so the player is freed while the activity still
        // exists.
        videoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun initData() {
        AdManager.loadBannerAd(this, "BANNER_AD_UNIT_ID", binding.banner)
    }

    override fun initListener() {
        // Hands the extracted song to the music player service
        binding.imageView.setOnClickListener {
            // Nothing happens when the service is null; a RemoteException is only logged.
            try {
                MusicPlayer.service?.insertNext(data)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.bottomTextImage.setSingleClick { navigateTo(MainActivity::class.java) }

        binding.leftTextImage.setSingleClick {
             NetManager.save("设置铃声")
            SetRingtoneDialog(data).show(this)
        }
        binding.topTextImage.setSingleClick {
            // Opens only with a song, while the ringtone dialog above receives data even when it
            // is null.
            data?.let { song -> AddToSongMenuDialog(song).show(this) }
        }

        binding.rightTextImage.setSingleClick {
            ShareUtil.shareMusic(data?.path, data?.name, data?.coverUrl)
        }

        binding.titleText.setSingleClick {
            // isSearch takes precedence, so isLocal matters only when isSearch is false.
            if (isSearch) {
                navigateTo(SearchActivity::class.java)
            } else {
                // For example, isLocal true sends "position" to 1 and false sends 0.
                val position = if (isLocal) 1 else 0
                navigateTo(SelectVideoActivity::class.java, "position" to position)
            }
        }

        binding.tvGetFile.setSingleClick {
            WebActivity.startTo(this, appInfo.dataDictionary.hqurl,"")
        }
    }

}
