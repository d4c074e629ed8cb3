package com.solvenia.tj.ui.play

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.addFragment
import com.common.frame.utils.TimeUtil
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogPlayMusicBinding
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.player.MusicPlayerService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import player.MusicPlayer
import player.progress.ProgressListener

/**
 * The player, over the whole screen: a pager of the play page (PlayFragment) and the lyrics page
 * (LyricFragment), above the controls: the song's progress (drag to seek), play/pause and next.
 * The pages ask it for a song's lyrics, which it fetches and keeps in the song.
 */
class PlayMusicDialog : BaseDialogFragment<DialogPlayMusicBinding>(), ProgressListener {
    private val playFragment = PlayFragment()
    private val lyricFragment = LyricFragment()
    private lateinit var viewPager: ViewPager2
    private lateinit var seekBar: SeekBar
    private lateinit var playPause: ImageView
    private lateinit var timeText: TextView

    override fun getLayoutId(): Int = R.layout.dialog_play_music

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        viewPager = binding.root.findViewById(R.id.playPager)
        viewPager.addFragment(this, listOf(playFragment, lyricFragment))
        seekBar = binding.root.findViewById(R.id.playSeekBar)
        playPause = binding.root.findViewById(R.id.playPauseImage)
        timeText = binding.root.findViewById(R.id.playTimeText)
        playPause.isSelected = MusicPlayer.isPlaying()
        MusicPlayerService.progressListeners.add(this)
    }

    override fun initListener() {
        playPause.setOnClickListener {
            MusicPlayer.playPause()
            playPause.isSelected = MusicPlayer.isPlaying()
        }
        binding.root.findViewById<ImageView>(R.id.playNextImage).setOnClickListener { MusicPlayer.next() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) MusicPlayer.service?.seekTo(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        seekBar.max = duration.toInt()
        seekBar.progress = position.toInt()
        timeText.text = "${TimeUtil.formatTimeM(position)} / ${TimeUtil.formatTimeM(duration)}"
        playPause.isSelected = MusicPlayer.isPlaying()
    }

    override fun onDestroyView() {
        MusicPlayerService.progressListeners.remove(this)
        super.onDestroyView()
    }

    fun setViewPagerCurrentItem(position: Int) {
        viewPager.currentItem = position
    }

    /** Looks the song's lyrics up by its name and singer (first search). */
    fun getLyrics(song: SongBean) = searchLyrics(song, false)

    /** Looks the lyrics up again, after the name or singer was corrected. */
    fun againSearchLyrics(song: SongBean) = searchLyrics(song, true)

    // The lyrics found (none when the lookup fails) are stored in the song, and both pages show
    // them while the song is still the current one.
    private fun searchLyrics(song: SongBean, again: Boolean) {
        lifecycleScope.launch {
            song.lyrics = try {
                NetManager.getLyrics(song.name, song.author)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ""
            }
            song.isSearchedLyrics = true
            if (again) song.isAgainSearchLyrics = true
            SongManager.updateSong(song)
            MusicPlayer.refreshSong(song)
            if (MusicPlayer.currentSong()?.songId == song.songId) {
                if (playFragment.view != null) playFragment.setLyrics(song)
                if (lyricFragment.view != null) lyricFragment.setLyrics(song)
            }
        }
    }
}
