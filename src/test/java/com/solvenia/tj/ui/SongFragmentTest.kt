package com.solvenia.tj.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.solvenia.tj.R
import com.solvenia.tj.constant.songSortOrder
import com.solvenia.tj.databinding.ItemSetSongSortBindingImpl
import com.solvenia.tj.ui.SongScreens.click
import com.solvenia.tj.ui.SongScreens.row
import com.solvenia.tj.ui.SongScreens.texts
import com.solvenia.tj.widget.EditSongInfoDialog
import com.solvenia.tj.widget.SetSongSortDialog
import com.solvenia.tj.widget.SongMoreActionDialog
import com.solvenia.tj.widget.SwipeMenuLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.MusicPlayer

/** The music tab's song list (SongFragment) on the library in the database, and its row actions. */
@RunWith(RobolectricTestRunner::class)
class SongFragmentTest {
    @After
    fun tearDown() = SongScreens.tearDown()

    private fun com.solvenia.tj.ui.home.SongFragment.titles() = binding.songList.texts(R.id.titleView)

    @Test
    fun libraryIsListedSearchedSortedAndItsRowsAct() {
        listOf("Banana", "Apple", "Cherry").forEach { SongScreens.stored(it) }
        val home = SongScreens.home()
        SongScreens.bindPlayer()
        val fragment = home.mainSongFragment
        SongScreens.idleUntil { fragment.adapter.data.size == 3 }

        // Newest first, with the count in the header.
        assertEquals(listOf("Cherry", "Apple", "Banana"), fragment.titles())
        assertEquals("全部歌曲(3)", fragment.binding.tvAllSongNum.text.toString())
        assertEquals("歌曲3", home.adapter.data[0])

        fragment.binding.etSearch.setText("an")
        assertEquals(listOf("Banana"), fragment.titles())
        fragment.binding.etSearch.setText("")

        // The sort dialog ticks the stored order; by song name is kept for the next start.
        fragment.binding.filterButton.performClick()
        SongScreens.idle()
        val sort = fragment.childFragmentManager.findFragmentByTag("SetSongSortDialog") as SetSongSortDialog
        assertTrue(DataBindingUtil.getBinding<ItemSetSongSortBindingImpl>(sort.binding.recyclerView.row(0))!!.mboundView2.isSelected)
        sort.binding.recyclerView.click(3)
        assertEquals(3, songSortOrder)
        assertEquals(listOf("Apple", "Banana", "Cherry"), fragment.titles())
        // The order is stored for the next start, and play all follows it.
        SongScreens.idleUntil { SongScreens.library() == listOf("Apple", "Banana", "Cherry") }
        assertEquals(listOf("Apple", "Banana", "Cherry"), SongScreens.library())
        fragment.binding.tvAllSongNum.performClick()
        assertEquals("Apple", MusicPlayer.currentSong()?.name)

        // Pin to top: first in the list and in the library.
        fragment.binding.songList.click(2, R.id.top_text)
        assertEquals(listOf("Cherry", "Apple", "Banana"), fragment.titles())
        SongScreens.idleUntil { SongScreens.library().first() == "Cherry" }

        // Play all starts the library; play from here queues the list and plays Apple; play next
        // moves Cherry after it.
        fragment.binding.ivPlay.performClick()
        assertEquals("Cherry", MusicPlayer.currentSong()?.name)
        fragment.binding.songList.click(1, R.id.play_start_button)
        assertEquals("Apple", MusicPlayer.currentSong()?.name)
        fragment.binding.songList.click(0, R.id.play_next_button)
        assertEquals(listOf("Apple", "Cherry", "Banana"), MusicPlayer.getPlayList().map { it.name })

        // More -> edit info: the edit dialog opens on the song; the new name is shown and stored.
        fragment.binding.songList.click(0, R.id.more_button)
        (fragment.childFragmentManager.findFragmentByTag("SongMoreActionDialog") as SongMoreActionDialog).binding.recyclerView.click(1)
        val edit = fragment.requireActivity().supportFragmentManager.findFragmentByTag("EditSongInfoDialog") as EditSongInfoDialog
        edit.binding.etSongName.setText("Cherry Pie")
        edit.binding.tvConfirm.performClick()
        SongScreens.idleUntil { SongScreens.library().first() == "Cherry Pie" }
        assertEquals(listOf("Cherry Pie", "Apple", "Banana"), fragment.titles())

        // More -> remove: the song leaves the library and the list.
        fragment.binding.songList.click(0, R.id.more_button)
        val more = fragment.childFragmentManager.findFragmentByTag("SongMoreActionDialog") as SongMoreActionDialog
        assertEquals("Cherry Pie", more.binding.tvName.text.toString())
        more.binding.recyclerView.click(0)
        SongScreens.idleUntil { fragment.adapter.data.size == 2 }
        assertEquals(listOf("Apple", "Banana"), SongScreens.library())

        // A left swipe shows the delete button; it asks once, then deletes.
        val row = fragment.binding.songList.row(1) as SwipeMenuLayout
        swipeLeft(row)
        assertTrue(row.scrollX > 0)
        fragment.binding.songList.click(1, R.id.delete_button)
        assertEquals("确认删除", row.findViewById<TextView>(R.id.delete_button).text.toString())
        fragment.binding.songList.click(1, R.id.delete_button)
        SongScreens.idleUntil { fragment.adapter.data.size == 1 }
        assertEquals(listOf("Apple"), SongScreens.library())
        assertEquals(listOf("Apple"), fragment.titles())
    }

    /** Pinning a song while none plays leaves every row unmarked. */
    @Test
    fun pinningWithNothingPlayingMarksNoRow() {
        listOf("Banana", "Apple").forEach { SongScreens.stored(it) }
        val fragment = SongScreens.home().mainSongFragment
        SongScreens.idleUntil { fragment.adapter.data.size == 2 }
        fragment.binding.songList.click(1, R.id.top_text)
        assertEquals(listOf("Banana", "Apple"), fragment.titles())
        assertEquals(-1, fragment.adapter.position)
    }

    private fun swipeLeft(view: android.view.View) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)) }
    }
}
