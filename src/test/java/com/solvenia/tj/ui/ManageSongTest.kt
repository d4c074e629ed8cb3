/*
 * Drives ManageSongActivity under Robolectric against the SongScreens database helpers and the
 * MusicPlayer queue. The first test opens the screen on the whole library with a live queue, then
 * checks both the library and the queue after a delete. The second passes one menu as the "data"
 * extra and checks that a delete only trims that menu. SongScreens.tearDown runs after each test,
 * so stored songs, menus and the player reset between tests.
 */
package com.solvenia.tj.ui

import android.content.Intent
import android.view.View
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.bean.SongMenuList
import com.solvenia.tj.db.SongMenuListManager
import com.solvenia.tj.db.SongMenuManager
import com.solvenia.tj.ui.SongScreens.click
import com.solvenia.tj.ui.SongScreens.texts
import com.solvenia.tj.ui.manage.ManageSongActivity
import com.solvenia.tj.widget.AddToSongMenuDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import player.MusicPlayer

/** ManageSongActivity: select, restore the order, add the selection to a menu, delete from the library or from a menu. */
@RunWith(RobolectricTestRunner::class)
class ManageSongTest {
    @After
    fun tearDown() = SongScreens.tearDown()

    /**
     * Both tests insert exactly one menu, so index 0 is that menu. The call is wrapped in
     * runBlocking so idleUntil can poll it from the test thread.
     */
    private fun menuSongs(): List<String> = runBlocking { SongMenuManager.getSongMenuList()[0].songList.map { it.name } }

    @Test
    fun libraryManagedAndDeletedLeavesTheRestQueued() {
        val songs = listOf("Apple", "Banana", "Cherry").map { SongScreens.stored(it) }
        runBlocking { SongMenuManager.insert(SongMenuBean(name = "Road")) }
        SongScreens.bindPlayer()
        // The songs are queued before the screen opens, so the later deletion can be checked
        // against the queue.
        MusicPlayer.service!!.replaceQueue(songs, false, 1, -1)
        val screen = Robolectric.buildActivity(ManageSongActivity::class.java).setup().get()
        // The list loads asynchronously, so rows are read only after the adapter holds all three
        // songs.
        SongScreens.idleUntil { screen.adapter.data.size == 3 }
        val rows = screen.binding.recyclerView
        // The library is listed newest first, the reverse of insertion order.
        assertEquals(listOf("Cherry", "Banana", "Apple"), rows.texts(R.id.nameView))
        assertEquals("共3首", screen.binding.textView3.text.toString())

        // All, then none; restoring the order lists the songs as they were added.
        screen.binding.textView2.performClick()
        // textView2 toggles: the first press selects all three songs and the second clears them.
        assertEquals("已经选择 3 首歌曲", screen.binding.textView6.text.toString())
        screen.binding.textView2.performClick()
        assertEquals("已经选择 0 首歌曲", screen.binding.textView6.text.toString())
        // Restoring insertion order makes row 0 Apple and row 1 Banana for the clicks below.
        screen.binding.textImageView.performClick()
        assertEquals(listOf("Apple", "Banana", "Cherry"), rows.texts(R.id.nameView))

        // One song into a menu.
        rows.click(0, R.id.iv_select)
        assertEquals("已经选择 1 首歌曲", screen.binding.textView6.text.toString())
        screen.binding.textView1.performClick()
        SongScreens.idle()
        // idle() lets the dialog's transaction commit first, so the tag lookup finds it.
        val add = screen.supportFragmentManager.findFragmentByTag("AddToSongMenuDialog") as AddToSongMenuDialog
        SongScreens.idleUntil { add.binding.recyclerView.adapter!!.itemCount == 1 }
        add.binding.recyclerView.click(0)
        SongScreens.idleUntil { menuSongs() == listOf("Apple") }

        // Deleted with Banana: both leave the library, the queue keeps Cherry.
        rows.click(1, R.id.iv_select)
        screen.binding.textView5.performClick()
        // The screen finishes itself when deletion is done; that is the cue to check the results.
        SongScreens.idleUntil { screen.isFinishing }
        assertEquals(listOf("Cherry"), SongScreens.library())
        assertEquals(listOf("Cherry"), MusicPlayer.getPlayList().map { it.name })
    }

    @Test
    fun menuSongsAreDeletedFromTheMenuOnly() {
        val songs = listOf("Apple", "Banana").map { SongScreens.stored(it) }
        val menu = SongMenuBean(name = "Road")
        runBlocking {
            SongMenuManager.insert(menu)
            SongMenuListManager.insert(songs.map { SongMenuList(menu.songMenuId, it.songId) })
        }
        // The menu is re-read so data carries its songList from the database, not the bare bean
        // inserted above.
        val data = runBlocking { SongMenuManager.getSongMenuList()[0] }
        val screen = Robolectric.buildActivity(ManageSongActivity::class.java, Intent().putExtra("data", data)).setup().get()
        SongScreens.idle()
        assertEquals(View.GONE, screen.binding.textView1.visibility)
        assertEquals("共2首", screen.binding.textView3.text.toString())

        screen.binding.recyclerView.click(0, R.id.iv_select)
        screen.binding.textView5.performClick()
        SongScreens.idleUntil { screen.isFinishing }
        // Row 0 held data.songList[0], so only the second menu song remains, while the library
        // keeps both.
        assertEquals(listOf(data.songList[1].name), menuSongs())
        assertEquals(listOf("Banana", "Apple"), SongScreens.library())
    }
}
