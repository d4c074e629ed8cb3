/*
 * Tests small frame widgets and helpers: the navigation adapter's selection and icons, the two
 * builder forms of the tips dialog, and extras that navigateTo writes and the intentExtras
 * delegate reads. It also covers FileUtil's unique naming, renaming and emptying of a folder.
 * Files live in a TemporaryFolder, and HostActivity is a bare FragmentActivity that hosts the
 * views and dialogs and reads a "title" extra.
 */
package com.common.frame

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.adapter.NavigationAdapter
import com.common.frame.bean.NavigationItem
import com.common.frame.databinding.ItemNavigationBinding
import com.common.frame.extension.intentExtras
import com.common.frame.extension.navigateTo
import com.common.frame.utils.FileUtil
import com.common.frame.widget.CommonTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FrameWidgetsTest {
    @get:Rule
    val folder = TemporaryFolder()

    class HostActivity : FragmentActivity() {
        // Read from the launching intent's "title" extra; the navigateTo test builds this activity
        // from a captured intent to check it.
        val title: String? by intentExtras("title")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun navigationBarShowsTheSelectedTabsIcon() {
        val activity = host()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // A fixed 1080 by 1920 size, so the manual measure and layout below create both rows.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        // Each item carries two drawables; after setSelect(1), row 0 shows its back icon and row 1
        // its play icon, and that is how the selected tab's icon is checked.
        val adapter = NavigationAdapter(mutableListOf(
            NavigationItem(R.drawable.frame_ic_back, R.drawable.frame_ic_play, "music"),
            NavigationItem(R.drawable.frame_ic_back, R.drawable.frame_ic_play, "drama", true)
        ))
        list.adapter = adapter
        adapter.setSelect(1)
        // Measuring and laying out by hand creates the row views without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Each row view holds its data binding, which getBinding reads back.
        fun row(i: Int) = androidx.databinding.DataBindingUtil.getBinding<ItemNavigationBinding>(list.getChildAt(i))!!
        assertEquals(R.drawable.frame_ic_back, shadowOf(row(0).ivIcon.drawable).createdFromResId)
        assertEquals(R.drawable.frame_ic_play, shadowOf(row(1).ivIcon.drawable).createdFromResId)
        assertFalse(row(0).tvText.isSelected)
        assertTrue(row(1).tvText.isSelected)
        assertEquals("drama", adapter.getItem(1).text)
        assertEquals("drama", adapter.getSelectItem()?.text)
        // A position of -1 makes getSelectItem return null.
        adapter.position = -1
        assertNull(adapter.getSelectItem())
    }

    @Test
    fun tipsDialogTakesBothCallFormsAndRunsTheRightCallback() {
        val activity = host()
        var cleared = false
        // The empty title is expected to hide tvTitle; the right callback is the one the click
        // below runs.
        val dialog = CommonTipsDialog().withTitle("").withContent("Clear the list?").withRightCallback { cleared = true }
        dialog.show(activity)
        idle()
        assertEquals(View.GONE, dialog.binding.tvTitle.visibility)
        assertEquals("Clear the list?", dialog.binding.tvContent.text.toString())
        dialog.binding.btnRight.performClick()
        idle()
        assertTrue(cleared)
        // Clicking the right button also dismisses the dialog.
        assertFalse(dialog.isAdded)

        // The set chain is the second builder form, giving the title, the content and both button
        // texts.
        val second = CommonTipsDialog().setTitle("Lyrics").setContent("c").setLeftText("Keep").setRightText("Edit")
        second.show(activity)
        idle()
        assertEquals("Lyrics", second.binding.tvTitle.text.toString())
        assertEquals("Keep", second.binding.btnLeft.text.toString())
        assertEquals("Edit", second.binding.btnRight.text.toString())
    }

    @Test
    fun navigateToCarriesTheExtrasThatIntentExtrasReads() {
        val activity = host()
        // The vararg pairs become extras, each read back with its own type: a String title and an
        // Int position.
        activity.navigateTo(HostActivity::class.java, "title" to "Mine", "position" to 2)
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(HostActivity::class.java.name, intent.component?.className)
        assertEquals(2, intent.getIntExtra("position", -1))
        // Launching HostActivity with the captured intent lets its intentExtras delegate read the
        // title.
        assertEquals("Mine", Robolectric.buildActivity(HostActivity::class.java, intent).setup().get().title)

        // The map form carries Long and Boolean extras as well.
        activity.navigateTo(HostActivity::class.java, mapOf("startTime" to 5000L, "isLocal" to true))
        val second = shadowOf(activity).nextStartedActivity
        assertEquals(5000L, second.getLongExtra("startTime", 0))
        assertTrue(second.getBooleanExtra("isLocal", false))
    }

    @Test
    fun fileNamesStayUniqueAndRenameKeepsOtherFiles() {
        val dir = folder.root
        File(dir, "song.mp3").writeText("a")
        File(dir, "song(1).mp3").writeText("b")
        // Because song.mp3 and song(1).mp3 exist, the next free name is song(2).mp3; a name not
        // yet taken comes back unchanged.
        assertEquals("song(2).mp3", FileUtil.getUniqueFileName(dir.path, "song.mp3"))
        assertEquals("other.mp3", FileUtil.getUniqueFileName(dir.path, "other.mp3"))
        // The suffix includes its dot.
        assertEquals(".mp3", FileUtil.getFileSuffix(File(dir, "song.mp3").path))

        // Renaming onto a name that already exists returns false and leaves both files as they
        // were, as the reads below confirm.
        assertFalse(FileUtil.rename(File(dir, "song.mp3").path, "song(1).mp3"))
        assertTrue(FileUtil.rename(File(dir, "song.mp3").path, "new.mp3"))
        assertEquals("a", File(dir, "new.mp3").readText())
        assertEquals("b", File(dir, "song(1).mp3").readText())

        // Removes the folder's contents but keeps the folder itself.
        FileUtil.delAllFile(dir.path)
        assertTrue(dir.exists())
        assertEquals(0, dir.listFiles()!!.size)
    }
}
