package com.solvenia.tj.ui.play

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.addFragment
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogPlayMusicBinding
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.http.NetManager
import kotlinx.coroutines.launch
import player.MusicPlayer

/**
 * The player, over the whole screen: a pager of the play page (PlayFragment) and the lyrics page
 * (LyricFragment). The pages ask it for a song's lyrics, which it fetches and keeps in the song.
 */
class PlayMusicDialog : BaseDialogFragment<DialogPlayMusicBinding>() {
    private val playFragment = PlayFragment()
    private val lyricFragment = LyricFragment()
    private lateinit var viewPager: ViewPager2

    override fun getLayoutId(): Int = R.layout.dialog_play_music

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        viewPager = ViewPager2(requireContext()).apply { id = View.generateViewId() }
        (binding.root as ViewGroup).addView(
            viewPager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        viewPager.addFragment(this, listOf(playFragment, lyricFragment))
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
