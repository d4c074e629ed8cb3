/*
 * Shows the current song's cover, name text and lyrics inside a parent PlayMusicDialog, and turns
 * taps into seeks, edit-info dialogs and lyric reports. Song data comes from
 * MusicPlayer.currentSong() at start and from the "playSongChange" event later. Both paths go
 * through setData, which either shows stored lyrics or asks the parent to fetch them; the parent
 * can then pass results back through setLyrics. While alive, the fragment sits in
 * MusicPlayerService.progressListeners, and each progress tick is shifted by the song's
 * lyricsOffset before it drives the lyric view.
 */
package com.solvenia.tj.ui.play

import android.os.RemoteException
import android.view.View
import androidx.core.view.isVisible
import com.common.frame.base.BaseFragment
import com.common.frame.base.loadImage
import com.common.frame.extension.debugLog
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.FragmentPlayBinding
import com.solvenia.tj.manager.DialogManager
import com.solvenia.tj.player.MusicPlayerService
import com.solvenia.tj.widget.SongCoverDialog
import com.solvenia.tj.widget.SongMoreActionDialog
import player.MusicPlayer
import player.progress.ProgressListener

@BindEventListener
class PlayFragment : BaseFragment<PlayViewModel, FragmentPlayBinding>(), ProgressListener {

    /**
     * Hides all four lyric views, then picks one outcome. Non-blank stored lyrics are shown and
     * the method returns. A song not yet searched triggers a fetch through the parent dialog. A
     * searched song not yet searched again shows the prompt for editing name and author. Otherwise
     * everything stays hidden.
     */
    private fun setData(item: SongBean) {
        binding.lyricView.visibility = View.INVISIBLE
        binding.backgroundView.visibility = View.INVISIBLE
        binding.tvLyricsError.visibility = View.GONE
        binding.tvWantLyrics.visibility = View.GONE

        binding.currentTimeText.text = item.name
        binding.songNameText.text = item.author
        binding.ivCover.loadImage(item.coverUrl, R.drawable.shape_placeholder_bg)
        item.lyrics?.let { lyrics ->
            if (!lyrics.isBlank()) {
                showLyrics(lyrics)
                return
            }
        }
        if (!item.isSearchedLyrics) {
            getPlayMusicDialog()?.getLyrics(item)
        } else {
            if(!item.isAgainSearchLyrics) {
                binding.tvWantLyrics.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The report button is made visible together with the lyrics, and the prompt is removed, so
     * the two never show at once.
     */
    private fun showLyrics(lyrics: String) {
        binding.lyricView.visibility = View.VISIBLE
        binding.backgroundView.visibility = View.VISIBLE
        binding.tvLyricsError.visibility = View.VISIBLE
        binding.tvWantLyrics.visibility = View.GONE

        binding.lyricView.setLyricContent(lyrics)
    }

    /**
     * Uses GONE for every view, so unlike setData's INVISIBLE reset, the lyric area also gives up
     * its layout space.
     */
    fun hideLyrics() {
        binding.lyricView.visibility = View.GONE
        binding.tvLyricsError.visibility = View.GONE
        binding.backgroundView.visibility = View.GONE
        binding.tvWantLyrics.visibility = View.GONE
    }

    override fun initListener() {
        binding.ivCover.setSingleClick {
            val bean = MusicPlayer.currentSong()
            if (bean != null) {
                SongCoverDialog(bean).apply {
                    setListener { coverUrl ->
                        this@PlayFragment.binding.ivCover.loadImage(coverUrl, R.drawable.shape_placeholder_bg)
                    }
                }.show(this@PlayFragment)
            }
        }
        // Example: with lyricsOffset 500, tapping a line at 10500 seeks to 10000; a line at 200
        // would give -300, which is clamped to 0.
        binding.lyricView.setOnPlayerClickListener { position, _ ->
            // The line's time is on the lyric clock (position + lyricsOffset): the player goes back to its own.
            playbackSeek((position - (MusicPlayer.currentSong()?.lyricsOffset ?: 0)).coerceAtLeast(0))
        }

        // Shown only after setData found a searched song without lyrics. The right button edits
        // name and author, updates both text views and asks the parent to search lyrics again with
        // the edited info.
        binding.tvWantLyrics.setSingleClick {
            CommonTipsDialog()
                .setTitle("")
                .setContent("\u5b8c\u6574\u65e0\u88c1\u526a\u4e14\u4e0e\u5b98\u65b9\u65f6\u957f\u4e00\u6837\u7684\u6b4c\u66f2\uff0c\u5728\u8bbe\u7f6e\u51c6\u786e\u7684\u6b4c\u540d\u548c\u6b4c\u624b\u540e\u5c06\u540c\u6b65\u6b4c\u8bcd(\u53ef\u80fd\u4f1a\u4e0b\u8f7d\u5931\u8d25\u65e0\u6cd5\u4fdd\u8bc1)")
                .setLeftText("\u6b4c\u540d\u6b4c\u624b\u65e0\u8bef")
                .setRightText("\u4fee\u6539\u6b4c\u540d\u6b4c\u624b")
                .setRightCallback {
                    DialogManager.showEditSongInfoDialog(activity, MusicPlayer.currentSong()) { info ->
                        binding.currentTimeText.text = info.name
                        binding.songNameText.text = info.author
                        getPlayMusicDialog()?.againSearchLyrics(info)
                    }
                }
                .show(this)
        }

        // Once the report dialog calls back, the same four views as in hideLyrics are set to GONE.
        binding.tvLyricsError.setSingleClick {
            DialogManager.showLyricsErrorDialog(activity, MusicPlayer.currentSong()) {
                // 隐藏歌词
                binding.lyricView.visibility = View.GONE
                binding.tvLyricsError.visibility = View.GONE
                binding.backgroundView.visibility = View.GONE
                binding.tvWantLyrics.visibility = View.GONE
            }
        }

        // Switches the parent's pager to page 1 only while lyrics are visible; otherwise the tap
        // does nothing.
        binding.bottomView.setSingleClick {
            if (binding.lyricView.isVisible) {
                (parentFragment as? PlayMusicDialog)?.setViewPagerCurrentItem(1)
            }
        }
    }

    override fun initView() {
        // Must stay paired with the removal in onDestroy, or the service list keeps a reference to
        // a destroyed fragment.
        MusicPlayerService.progressListeners.add(this)
        val bean = MusicPlayer.currentSong()
        // The cover is loaded before the null check, so with no current song loadImage still gets
        // a null URL and setData is skipped.
        binding.ivCover.loadImage(bean?.coverUrl, R.drawable.shape_placeholder_bg)
        setData(bean ?: return)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        MusicPlayerService.progressListeners.remove(this)
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_play
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        // Example: position 10000 with lyricsOffset 500 highlights the line at 10500; with no
        // current song, the offset counts as 0.
        val current = (MusicPlayer.currentSong()?.lyricsOffset ?: 0) + position
        binding.lyricView.setCurrentTimeMillis(current)
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "songInfoUpdate" -> {
                val bean = data as SongBean
                // Applies the update only when it concerns the song now playing; lyric visibility
                // is left as it was.
                if (MusicPlayer.currentSong()?.songId == bean.songId) {
                    binding.currentTimeText.text = bean.name
                    binding.songNameText.text = bean.author
                    binding.ivCover.loadImage(bean.coverUrl, R.drawable.shape_placeholder_bg)
                }
            }
            "playSongChange" -> {
                data.let {
                    // Any payload that is not a SongBean is ignored.
                    if (data is SongBean) {
                        setData(data)
                    }
                }
            }
        }
    }

    /**
     * With null or blank lyrics, the lyric and background views stay INVISIBLE, keeping their
     * space, the prompt is shown instead and the report button disappears.
     */
    fun setLyrics(data: SongBean) {
        val hasLyrics = !(data.lyrics.isNullOrBlank())

        // 显示或隐藏歌词视图
        binding.lyricView.visibility = if (hasLyrics) View.VISIBLE else View.INVISIBLE
        binding.tvLyricsError.visibility = if (hasLyrics) View.VISIBLE else View.GONE
        binding.backgroundView.visibility = if (hasLyrics) View.VISIBLE else View.INVISIBLE
        binding.tvWantLyrics.visibility = if (hasLyrics) View.GONE else View.VISIBLE

        // 设置歌词内容
        binding.lyricView.setLyricContent(data.lyrics)
    }

    private fun getPlayMusicDialog() = (parentFragment as? PlayMusicDialog)

    /**
     * A RemoteException from seekTo is only printed, and a paused player is started afterwards
     * anyway, so tapping a lyric line also resumes play.
     */
    private fun playbackSeek(position: Long) {
        debugLog("$position", "@@ \u6ed1\u52a8\u8fdb\u5ea6")
        try {
            MusicPlayer.service?.seekTo(position.toInt())
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        if (!MusicPlayer.isPlaying()) {
            MusicPlayer.play()
        }
    }

    fun showSongMoreActionDialog() {
        // Does nothing when no song is current; the captured song is what the remove handler uses,
        // even if playback changes while the dialog is open.
        val currentSong = MusicPlayer.currentSong() ?: return
        SongMoreActionDialog(currentSong).setOnSongActionListener {

            onRemove {
                try {
                    // A failing remote call is only printed, and the deletion below still runs.
                    MusicPlayer.service?.playNow(currentSong)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                viewModel.deleteSongList(mutableListOf(currentSong))
            }

            onEditInfo { info ->
                binding.currentTimeText.text = info.name
                binding.songNameText.text = info.author
                // The text views change in every case, but a new lyric search starts only if the
                // edited song is still the one playing.
                if (MusicPlayer.currentSong()?.songId == info.songId) {
                    getPlayMusicDialog()?.againSearchLyrics(info)
                }
            }

            onLyricsError { song ->
                // 隐藏歌词
                binding.lyricView.visibility = View.GONE
                binding.tvLyricsError.visibility = View.GONE
                binding.backgroundView.visibility = View.GONE
                binding.tvWantLyrics.visibility = View.GONE
            }
        }.show(this@PlayFragment)
    }
}
