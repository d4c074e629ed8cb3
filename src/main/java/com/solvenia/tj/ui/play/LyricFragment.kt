/*
 * Shows the current song's lyrics and keeps them in step with playback. The fragment joins the
 * service's progress listeners in initView and leaves them in onDestroy. Each progress tick moves
 * the lyric view's clock by the song's lyricsOffset. On resume, or on a song-change event while
 * resumed, setData picks one of three states: stored lyrics, a fetch through the parent
 * PlayMusicDialog, or the "want lyrics" prompt. Tapping a line seeks the player and resumes it,
 * and the prompt lets the user edit the title and artist and search again.
 */
package com.solvenia.tj.ui.play

import android.os.RemoteException
import android.view.View
import com.common.frame.base.BaseFragment
import com.common.frame.extension.debugLog
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.FragmentLyricBinding
import com.solvenia.tj.manager.DialogManager
import com.solvenia.tj.player.MusicPlayerService
import player.MusicPlayer
import player.progress.ProgressListener

@BindEventListener
class LyricFragment : BaseFragment<PlayViewModel, FragmentLyricBinding>(), ProgressListener {
    override fun layoutId(): Int {
        return R.layout.fragment_lyric
    }

    override fun initView() {
        //接收播放进度，同步歌词
        MusicPlayerService.listeners.add(this)
    }

    override fun initData() {
    }

    private fun setData(item: SongBean) {
        // Everything starts hidden, so only the chosen branch reveals something. While a fetch is
        // pending, the area stays blank but keeps its layout space.
        binding.lyricView.visibility = View.INVISIBLE
        binding.dimView.visibility = View.INVISIBLE
        binding.tvWantLyrics.visibility = View.GONE
        var lyric = item.lyrics
        //有本地歌词就显示,没有就先查询
        if (!lyric.isNullOrBlank()) {
            showLyrics(lyric)
        } else {
            // If the fragment is not hosted by PlayMusicDialog, the dialog is null and no fetch
            // starts.
            if (!item.isSearchedLyrics) {
                val dialog = getPlayMusicDialog()
                dialog?.getLyrics(item)
            } else {
                // The prompt appears only after a first search found nothing and no edited
                // re-search has run. After a failed re-search, nothing is shown.
                if (!item.isAgainSearchLyrics)
                    binding.tvWantLyrics.visibility = View.VISIBLE
            }
        }
    }

    private fun showLyrics(lyric: String) {
        binding.lyricView.visibility = View.VISIBLE
        binding.dimView.visibility = View.VISIBLE
        binding.tvWantLyrics.visibility = View.GONE
        binding.lyricView.setLyricContent(lyric)
    }

    fun hideLyrics() {
        // Uses GONE, unlike the INVISIBLE state in setData, so the views also give up their space.
        binding.lyricView.visibility = View.GONE
        binding.dimView.visibility = View.GONE
        binding.tvWantLyrics.visibility = View.GONE
    }

    override fun initListener() {
        // The line's time is on the lyric clock (position + lyricsOffset): the player goes back to its own.
        binding.lyricView.setOnPlayerClickListener { progress, content ->
            seekPlayback((progress - (MusicPlayer.getCurrentSong()?.lyricsOffset ?: 0)).coerceAtLeast(0), content)
        }
        binding.tvWantLyrics.setSingleClick {
            CommonTipsDialog()
                .setTitle("")
                .setContent("完整无裁剪且与官方时长一样的歌曲，在设置准确的歌名和歌手后将同步歌词(可能会下载失败无法保证)")
                .setLeftText("歌名歌手无误")
                .setRightText("修改歌名歌手")
                .setRightCallback {
                    DialogManager.showEditSongInfoDialog(activity, MusicPlayer.getCurrentSong()) {
                        val dialog = getPlayMusicDialog()
                        dialog?.againSearchLyrics(it)
                    }
                }
                .show(this@LyricFragment)
        }
    }

    companion object {
        /**
         * Converts milliseconds to Int. If service is null the seek is skipped, and playback still
         * resumes in either case. For example, a line at 1000 with offset 1500 reaches here
         * clamped to 0.
         */
        private fun seekPlayback(progress: Long, content: String) {
            progress.toString().debugLog("@@ 滑动进度")
            val position = progress.toInt()
            try {
                MusicPlayer.service?.seekTo(position)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            if (!MusicPlayer.isPlaying())
                MusicPlayer.play()
        }
    }

    internal fun getPlayMusicDialog(): PlayMusicDialog? {
        // Returns null for any other parent, so callers' ?. calls quietly do nothing.
        val parentFragment = getParentFragment()
        return if (parentFragment is PlayMusicDialog) parentFragment else null
    }

    override fun onDestroy() {
        val listener = MusicPlayerService.listeners
        // Pairs with the add in initView, so the shared listener set stops calling this fragment.
        listener.remove(this)
        super.onDestroy()
    }

    override fun onProgressUpdate(progress: Long, total: Long) {
        val item = MusicPlayer.getCurrentSong()
        // Example: progress 20000 with lyricsOffset 500 sets the view to 20500; with no song the
        // offset is 0.
        binding.lyricView.setCurrentTimeMillis(progress + (item?.lyricsOffset ?: 0))
    }

    override fun onResume() {
        super.onResume()
        val item = MusicPlayer.getCurrentSong()
        // With no current song, it returns early and the views keep their last state.
        setData(item ?: return)
    }

    // A new song while this page is on screen shows its lyrics (onResume does it otherwise).
    override fun onReceiveEvent(code: String, data: Any?) {
        if (code == "playSongChange" && data is SongBean && isResumed) setData(data)
    }

    /**
     * Unlike setData, it never starts a search. Blank lyrics always show the prompt, and the
     * content is passed on even when null or blank.
     */
    fun setLyrics(data: SongBean) {
        binding.lyricView.visibility = if (!data.lyrics.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
        binding.dimView.visibility = if (!data.lyrics.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
        binding.tvWantLyrics.visibility = if (!data.lyrics.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.lyricView.setLyricContent(data.lyrics)
    }
}
