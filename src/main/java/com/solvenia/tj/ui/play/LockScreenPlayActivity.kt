/*
 * Shows a full-screen player over the lock screen: window flags added before super.onCreate let it
 * appear on the keyguard, turn the screen on and keep it on. It adds itself to
 * MusicPlayerService.listeners in initView and removes itself in onDestroy, using progress ticks
 * to move the lyrics. Named events refresh the title, artist, cover and play icon. A
 * lifecycle-scoped timer redraws the clock and weekday every 500 ms. Buttons stop, skip or toggle
 * playback through MusicPlayer, and a slide gesture closes the screen with no animation.
 */
package com.solvenia.tj.ui.play

import android.os.Bundle
import android.os.RemoteException
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.loadImage
import com.common.frame.extension.getColor
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.TimeUtil
import com.solvenia.tj.R
import com.solvenia.tj.bean.PlayStatusEvent
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ActivityLockScreenPlayBinding
import com.solvenia.tj.player.MusicPlayerService

import kotlinx.coroutines.Job

import player.MusicPlayer

import player.progress.ProgressListener

@BindEventListener
class LockScreenPlayActivity: BaseActivity<BaseViewModel, ActivityLockScreenPlayBinding>() , ProgressListener {

    /**
     * Kept so startTimeJob can cancel a running timer before it starts a new one, leaving at most
     * one timer per activity.
     */
    private var timeJob: Job? = null

    override fun layoutId(): Int = R.layout.activity_lock_screen_play

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        // This registration is undone in onDestroy; without that, the destroyed activity would
        // stay in the listener collection and keep receiving progress calls.
        MusicPlayerService.listeners.add(this)

        // The cover and play icon are set even when there is no current song; the early return
        // skips only setData, which needs lyrics, name and author.
        val songBean = MusicPlayer.getCurrentSong()
        binding.firstImage.loadImage(songBean?.coverUrl, R.drawable.icon_default_guide)
        updatePlayStatus(MusicPlayer.isPlaying())
        setData(songBean ?: return)
    }

    override fun initListener() {
        // Passing zero for both animations makes the slide gesture the only visible transition.
        binding.slidingFinishLayout.setOnSildingFinishListener {
            finish()
            overridePendingTransition(0, 0)
        }
        binding.fourthImage.setOnClickListener {
            try {
                // service may be null, in which case the safe call does nothing; a RemoteException
                // from the call is only printed, and the screen stays as it is.
                val service = MusicPlayer.service
                service?.stop()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.secondImage.setOnClickListener {
            try {
                val service = MusicPlayer.service
                service?.next()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        binding.thirdImage.setOnClickListener {
            MusicPlayer.playPause()
        }
    }

    override fun initData() {}

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are added before super.onCreate, so the window is already allowed over the
        // keyguard when its content is set up.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
        // The timer runs in lifecycleScope, so it ends with the activity without an explicit
        // cancel.
        startTimeJob()

        // findViewById may return null here, and the safe call then skips the background change.
        findViewById<FrameLayout>(R.id.titleView)?.setBackgroundColor(R.color.transparent.getColor())
        binding.slidingFinishLayout.setTouchView(binding.rootLayout)
    }

    override fun onDestroy() {
        MusicPlayerService.listeners.remove(this)
        super.onDestroy()
    }

    private fun setData(item: SongBean){
        binding.lyricView.setLyricContent(item.lyrics)
        binding.textView3.text = item.name
        binding.textView2.text = item.author
        binding.firstImage.loadImage(item.coverUrl, R.drawable.icon_default_guide)
    }

    /**
     * Lyrics are positioned at playback time plus the song's lyricsOffset. For example, current
     * 30000 ms with an offset of -500 points the lyrics at 29500 ms. With no current song the
     * offset is 0.
     */
    override fun onProgressUpdate(current: Long, total: Long) {
        val item = MusicPlayer.getCurrentSong()
        binding.lyricView.setCurrentTimeMillis(current + (item?.lyricsOffset ?: 0))
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "songInfoUpdate" -> {
                // The fields are updated only if the song is still the current one, so a late
                // update for an earlier song does not overwrite the display.
                val songInfo = data as SongBean
                if (MusicPlayer.getCurrentSong()?.songId == songInfo.songId){
                    binding.textView3.text = songInfo.name
                    binding.textView2.text = songInfo.author
                    binding.firstImage.loadImage(songInfo.coverUrl, R.drawable.icon_default_guide )
                }
            }
            "playStatusChange" -> {
                val event = data as PlayStatusEvent
                updatePlayStatus(event.isPlaying)
            }
            "playSongChange" -> {
                // A null payload, or one that is not a SongBean, closes the lock screen instead of
                // showing stale data.
                val songBean = data as? SongBean
                songBean?.let {item ->
                    setData(item)
                } ?: finish()
            }
        }
    }

    private fun startTimeJob() {
        cancelTimeJob()
        // Ticking every 500 ms keeps the shown minute within half a second of the real change.
        timeJob = TimeUtil.interval(500,{
            val date = System.currentTimeMillis()
            binding.textView4.text = TimeUtil.getTime(date, TimeUtil.DATE_FORMAT_HHMM)
            binding.textView1.text = TimeUtil.getTime(date, TimeUtil.DATE_FORMAT_WEEK)
        }, lifecycleScope)
    }

    private fun cancelTimeJob() {
        timeJob?.cancel()
        timeJob = null
    }

    private fun updatePlayStatus(playing: Boolean) {
        val stateView = binding.thirdImage
        // The icon follows the state passed in: MusicPlayer.isPlaying at startup, then each
        // PlayStatusEvent after that.
        val state = if(playing) R.drawable.img_suspend_mute else R.drawable.img_play_mute
        stateView.setImageResource(state)
    }
}
