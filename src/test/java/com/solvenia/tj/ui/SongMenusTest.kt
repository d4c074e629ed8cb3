/*
 * Drives the song-menu screens under Robolectric as a user would and checks both what the screens
 * show and what SongMenuManager and SongManager store. Each screen is built from the intent the
 * previous click started (`shadowOf(...).nextStartedActivity`), so every step depends on the click
 * before it having started that intent. The shared SongScreens helpers store songs, bind the
 * player, and read or click RecyclerView rows, laying the list out first when needed. Dialogs are
 * found by fragment tag once the main looper has run.
 */
package com.solvenia.tj.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.shape.MaterialShapeDrawable
import com.solvenia.tj.R
import com.solvenia.tj.adapter.SongListAdapter
import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.databinding.ItemSetSongSortBindingImpl
import com.solvenia.tj.db.SongMenuManager
import com.solvenia.tj.ui.SongScreens.click
import com.solvenia.tj.ui.SongScreens.row
import com.solvenia.tj.ui.SongScreens.texts
import com.solvenia.tj.ui.home.SongMenuFragment
import com.solvenia.tj.ui.manage.ManageSongMenuActivity
import com.solvenia.tj.ui.song.AddEditSongMenuActivity
import com.solvenia.tj.ui.song.SongMenuDetailActivity
import com.solvenia.tj.widget.SetSongSortDialog
import com.solvenia.tj.widget.SongCoverDialog
import com.solvenia.tj.widget.SongListDialog
import com.solvenia.tj.widget.SongMoreActionDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.MusicPlayer
import java.io.File

/** Song menus: made and edited in AddEditSongMenuActivity, listed by SongMenuFragment, filled and emptied in SongMenuDetailActivity, deleted in ManageSongMenuActivity. */
@RunWith(RobolectricTestRunner::class)
class SongMenusTest {
    /**
     * Runs after every test: it joins any pending save of the bound player service and destroys
     * that service, so MusicPlayer.service set by one test does not reach the next.
     */
    @After
    fun tearDown() = SongScreens.tearDown()

    /**
     * Blocks on the suspend call so assertions see the database itself, not only what the list
     * screen shows.
     */
    private fun menus(): List<SongMenuData> = runBlocking { SongMenuManager.getSongMenuList() }

    /**
     * `first` throws if no stored menu is named exactly "Road trip", so it is only called after
     * the rename has been saved.
     */
    private fun roadTrip() = menus().first { it.songMenu.name == "Road trip" }

    /**
     * The same helper creates or edits, depending on what the intent carries: a bare Intent()
     * makes a new menu ("Gym"), while the intent the detail screen started edits that menu.
     */
    private fun saveMenu(intent: Intent, name: String, desc: String) {
        val edit = Robolectric.buildActivity(AddEditSongMenuActivity::class.java, intent).setup().get()
        edit.binding.nameEdit.setText(name)
        edit.binding.descEdit.setText(desc)
        edit.binding.saveText.performClick()
        // The form finishes once its save has run, so waiting for isFinishing keeps callers from
        // checking lists or the database too early.
        SongScreens.idleUntil { edit.isFinishing }
    }

    @Test
    fun menuIsMadeEditedFilledEmptiedAndDeleted() {
        // Two library songs exist before the home screen opens, so the song list dialog later
        // shows two rows.
        SongScreens.stored("Apple")
        SongScreens.stored("Banana")
        // The menu tab; its title makes a menu.
        val home = SongScreens.home()
        // `single()` fails if the home fragment holds no SongMenuFragment or more than one after
        // switching pages.
        home.binding.secondRecyclerView.click(1)
        val list = home.childFragmentManager.fragments.filterIsInstance<SongMenuFragment>().single()
        // With nothing stored the adapter shows its empty view; waiting for it makes sure the
        // first load is done before a menu is created.
        SongScreens.idleUntil { list.adapter.hasEmptyView() }
        home.binding.titleText.performClick()
        // The title click starts the form on the host activity; popping that intent here hands it
        // to saveMenu.
        val create = shadowOf(list.requireActivity()).nextStartedActivity
        saveMenu(create, "Road", "songs for the car")
        // The size going from 0 to 1 shows that the list reloaded after the save.
        SongScreens.idleUntil { list.adapter.data.size == 1 }
        assertEquals(listOf("Road"), list.binding.menuRecyclerView.texts(R.id.nameView))

        // Detail, opened from the list; the menu is edited from there: the form shows what is
        // stored, the change is stored and shown.
        list.binding.menuRecyclerView.click(0)
        // Built from the intent the row click started, so the detail screen gets the menu exactly
        // as the list passed it.
        val detail = Robolectric.buildActivity(SongMenuDetailActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        assertEquals("Road", detail.binding.tvSongMenuTitle.text.toString())
        // The back button does not fade with the title, and the header's icons show on its background.
        SongScreens.idle()
        // Walks from the back button up through each ancestor to the root; every one must still
        // have alpha 1.
        assertTrue(generateSequence<View>(detail.binding.ivTitleLeft) { it.parent as? View }.all { it.alpha == 1f })
        // fillColor can be null, in which case the comparison with white fails.
        assertEquals(Color.WHITE, (detail.binding.abl.background as MaterialShapeDrawable).fillColor?.defaultColor)
        detail.binding.ivEditMenu.performClick()
        val edit = shadowOf(detail).nextStartedActivity
        // `Intent(edit)` copies the intent, so this form only checks that the fields are prefilled
        // and the original intent stays free for saveMenu.
        val form = Robolectric.buildActivity(AddEditSongMenuActivity::class.java, Intent(edit)).setup().get()
        assertEquals("songs for the car", form.binding.descEdit.text.toString())
        // After the rename, three places are checked in turn: the list, the detail screen that is
        // already open, and the stored menus.
        saveMenu(edit, "Road trip", "songs for the car")
        SongScreens.idleUntil { list.binding.menuRecyclerView.texts(R.id.nameView) == listOf("Road trip") }
        assertEquals("Road trip", detail.binding.tvSongMenuTitle.text.toString())
        assertEquals(listOf("Road trip"), menus().map { it.songMenu.name })
        // Another menu made meanwhile leaves this screen's menu alone.
        saveMenu(Intent(), "Gym", "")
        // Two entries now; the counts checked later ("0首", "1首") show Gym listed ahead of Road
        // trip.
        SongScreens.idleUntil { list.adapter.data.size == 2 }
        assertEquals("Road trip", detail.binding.tvSongMenuTitle.text.toString())

        // A song is added through the library's list.
        detail.binding.ivAddSong.performClick()
        SongScreens.idle()
        // If the dialog was never shown, the tag lookup gives null and the cast throws; the idle
        // above lets the fragment transaction commit first.
        val songs = detail.supportFragmentManager.findFragmentByTag("SongListDialog") as SongListDialog
        // One row per stored song.
        SongScreens.idleUntil { songs.binding.recyclerView.adapter!!.itemCount == 2 }
        songs.binding.recyclerView.click(1)
        // The song count text in the header is the sign that the add finished; the rows and the
        // stored menu are checked afterwards.
        SongScreens.idleUntil { detail.binding.tvAllSongNum.text.toString() == "共1首" }
        assertEquals(listOf("Apple"), detail.binding.rvSong.texts(R.id.titleView))
        assertEquals(listOf("Apple"), roadTrip().songList.map { it.name })
        // The list page updates as well: Gym still has 0 songs and Road trip now has 1.
        SongScreens.idleUntil { list.binding.menuRecyclerView.texts(R.id.countView) == listOf("0首", "1首") }

        // Removed from the menu through the row's more dialog; the song stays in the library.
        detail.binding.rvSong.click(0, R.id.more_button)
        val more = detail.supportFragmentManager.findFragmentByTag("SongMoreActionDialog") as SongMoreActionDialog
        // The first action in the row's more dialog takes the song out of this menu.
        more.binding.recyclerView.click(0)
        SongScreens.idleUntil { detail.binding.tvAllSongNum.text.toString() == "共0首" }
        assertTrue(roadTrip().songList.isEmpty())
        // Both songs are still stored, in the order SongManager.getAll returns them.
        assertEquals(listOf("Banana", "Apple"), SongScreens.library())

        // Deleted in the manage screen.
        list.binding.secondMenuItem.performClick()
        // The manage screen is built from the intent started by the menu page's second menu item.
        val manage = Robolectric.buildActivity(ManageSongMenuActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        SongScreens.idleUntil { manage.binding.recyclerView.adapter!!.itemCount == 2 }
        // Selecting one row updates the count text to 1.
        manage.binding.recyclerView.click(0)
        assertEquals("已经选择 1 个歌单", manage.binding.textView3.text.toString())
        // textView1 selects every menu, which raises the count to 2.
        manage.binding.textView1.performClick()
        assertEquals("已经选择 2 个歌单", manage.binding.textView3.text.toString())
        // textView2 deletes the selection; the database is checked first, then the list page,
        // which falls back to its empty view.
        manage.binding.textView2.performClick()
        SongScreens.idleUntil { menus().isEmpty() }
        SongScreens.idleUntil { list.adapter.data.isEmpty() }
        assertTrue(list.adapter.hasEmptyView())
    }

    @Test
    fun playAllFollowsTheShownOrderAndPlayNextMovesAQueuedSong() {
        // Stored in the order Delta, Cherry, Apple, which is also the menu's own order; Banana is
        // in the library but not in the menu, so it must not reach the queue.
        val songs = listOf("Delta", "Cherry", "Apple").map { SongScreens.stored(it) }
        SongScreens.stored("Banana")
        SongScreens.bindPlayer()
        // The player asks for notification permission before it plays, so the permission is
        // granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The menu is never stored; it reaches the detail screen only as the "data" extra.
        val menu = SongMenuData(SongMenuBean(name = "Road"), songs.toMutableList())
        val detail = Robolectric.buildActivity(SongMenuDetailActivity::class.java, Intent().putExtra("data", menu)).setup().get()

        // Sorted by song name, play all starts at the top row.
        detail.binding.llSetSort.performClick()
        SongScreens.idle()
        val sort = detail.supportFragmentManager.findFragmentByTag("SetSongSortDialog") as SetSongSortDialog
        // Row 3 of the sort dialog sorts by song name, which turns Delta, Cherry, Apple into
        // Apple, Cherry, Delta.
        sort.binding.recyclerView.click(3)
        assertEquals(listOf("Apple", "Cherry", "Delta"), detail.binding.rvSong.texts(R.id.titleView))
        detail.binding.ivPlayAll.performClick()
        // Play all starts at the top shown row, and the queue follows the shown order rather than
        // the menu's stored order.
        SongScreens.idleUntil { MusicPlayer.currentSong()?.name == "Apple" }
        assertEquals(listOf("Apple", "Cherry", "Delta"), MusicPlayer.getPlayList().map { it.name })

        // Play next on a queued song puts it right after the current one.
        detail.binding.rvSong.click(2, R.id.play_next_button)
        // Play next on row 2 (Delta) moves it right behind the current song: Apple, Cherry, Delta
        // becomes Apple, Delta, Cherry.
        assertEquals(listOf("Apple", "Delta", "Cherry"), MusicPlayer.getPlayList().map { it.name })
    }

    /** A turned screen brings the menu's open dialogs back, with the menu they were opened on. */
    @Test
    fun dialogsOpenWhenTheScreenTurnsComeBackWithTheirMenu() {
        // songSortOrder 3 matches row 3 of the sort dialog, so that row should be marked after the
        // rebuild.
        val menu = SongMenuData(SongMenuBean(name = "Road", songSortOrder = 3), mutableListOf(SongScreens.stored("Apple")))
        // The controller is kept, not just the activity, so that recreate can be called later;
        // after recreate, `screen.get()` returns the new instance.
        val screen = Robolectric.buildActivity(SongMenuDetailActivity::class.java, Intent().putExtra("data", menu)).setup()
        screen.get().binding.llSetSort.performClick()
        screen.get().binding.ivAddSong.performClick()
        // Both dialogs are committed before the screen is torn down and rebuilt.
        SongScreens.idle()
        screen.recreate()
        SongScreens.idle()

        val fragments = screen.get().supportFragmentManager
        val sort = fragments.findFragmentByTag("SetSongSortDialog") as SetSongSortDialog
        // `row(3)` lays out the restored dialog's list when needed; a selected mboundView2 on that
        // row marks the restored order.
        assertTrue(DataBindingUtil.getBinding<ItemSetSongSortBindingImpl>(sort.binding.recyclerView.row(3))!!.mboundView2.isSelected)
        val list = fragments.findFragmentByTag("SongListDialog") as SongListDialog
        // The restored list dialog still holds the menu's single song, Apple.
        assertEquals(listOf("Apple"), (list.binding.recyclerView.adapter as SongListAdapter).songList.map { it.name })
    }

    @Test
    fun coverPickedFromTheMiniPlayerIsCopiedAndStored() {
        val song = SongScreens.stored("Apple")
        SongScreens.bindPlayer()
        // The one stored song is put in the queue, so MusicPlayer.currentSong is the song whose
        // cover gets replaced.
        MusicPlayer.service!!.replaceQueue(listOf(song), false, 0, -1)
        val menu = SongMenuData(SongMenuBean(name = "Road"), mutableListOf())
        val detail = Robolectric.buildActivity(SongMenuDetailActivity::class.java, Intent().putExtra("data", menu)).setup().get()

        detail.binding.ivSongCover.performClick()
        SongScreens.idle()
        val cover = detail.supportFragmentManager.findFragmentByTag("SongCoverDialog") as SongCoverDialog
        // albumText starts an activity for result; the reply below hands back a file Uri to a
        // temporary jpg whose content is "jpeg".
        cover.binding.albumText.performClick()
        val image = File.createTempFile("cover", ".jpg").apply { writeText("jpeg") }
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Reads the database again on every call; `single()` fails unless the library holds
        // exactly one song.
        val stored = { runBlocking { SongManager.getAll() }.single().coverUrl }
        SongScreens.idleUntil { stored().isNotEmpty() }

        // The stored path lies under the app's filesDir, and its content matches the picked file,
        // so the image was copied there rather than referenced in place.
        assertTrue(stored().startsWith(detail.filesDir.path))
        assertEquals("jpeg", File(stored()).readText())
        // The playing song picks up the same cover path.
        assertEquals(stored(), MusicPlayer.currentSong()?.coverUrl)
    }
}
