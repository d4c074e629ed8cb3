/*
 * Exercises the base activity and fragment classes through small subclasses defined here.
 * ScreenModel's request and launchUI deliver results to handleEvent on the main looper, so each
 * test idles the looper before it checks events. Further tests cover hiding the title bar,
 * EventBus registration of classes marked with BindEventListener, binding a fragment into the
 * container, and ActivityManager's tracking and finishing of created activities.
 */
package com.common.frame

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.databinding.ActivityContainerBinding
import com.common.frame.databinding.RootLayoutBinding
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import kotlinx.coroutines.flow.flowOf
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/** Screens through BaseActivity / BaseFragment: layout, title, view model events, EventBus. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    /**
     * A view model with three actions: one request that succeeds, one that fails, and one flow
     * wrapped in a loading dialog.
     */
    class ScreenModel : BaseViewModel() {
        /**
         * The first lambda yields the value and the second posts it with the action "load", which
         * handleEvent then receives as the pair ("load", value).
         */
        fun load(value: Int) = request({ value }) { setDataEvent(it, "load") }

        /**
         * Throws before any result, so the empty success block never runs; the test expects the
         * exception's message as a toast.
         */
        fun fail() = request({ throw IOException("offline") }) {}

        /**
         * showLoad shows a loading dialog around the one-element flow; the test expects that
         * dialog to have closed once collect finishes.
         */
        fun loadWithDialog() = launchUI { flowOf(1).showLoad().collect { setDataEvent(it, "shown") } }
    }

    /**
     * The marker makes the base class register this activity with EventBus, so onReceiveEvent gets
     * posted events; PlainActivity has no marker and stays unregistered.
     */
    @BindEventListener
    class ScreenActivity : BaseActivity<ScreenModel, ActivityContainerBinding>() {
        val events = mutableListOf<Pair<String, Any?>>()
        override fun layoutId() = R.layout.activity_container
        /**
         * Sets the tv_title text that the first test reads back as "Songs".
         */
        override fun initView() = setToolbarTitle("Songs")
        override fun handleEvent(action: String, result: Any) {
            events += action to result
        }

        override fun onReceiveEvent(code: String, data: Any?) {
            events += code to data
        }
    }

    class PlainActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>() {
        override fun layoutId() = R.layout.activity_container
        /**
         * Returning false leaves layout_title GONE, as the third test checks.
         */
        override fun showTitleBar() = false
    }

    class ScreenFragment : BaseFragment<ScreenModel, RootLayoutBinding>() {
        val events = mutableListOf<Pair<String, Any?>>()
        override fun layoutId() = R.layout.root_layout
        override fun handleEvent(action: String, result: Any) {
            events += action to result
        }
    }

    /**
     * Runs the queued main-looper work, which is where view model results are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun activityShowsItsLayoutUnderTheTitleAndGetsRequestResults() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        val container = activity.findViewById<FrameLayout>(R.id.layout_container)!!
        // The subclass's own binding root is placed as the first child of the base layout's
        // container.
        assertSame(activity.binding.root, container.getChildAt(0))
        assertEquals("Songs", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_title)!!.visibility)
        assertTrue(activity.viewModel is ScreenModel)

        activity.viewModel.load(7)
        idle()
        // Only after idle has the result reached handleEvent.
        assertEquals(listOf("load" to 7), activity.events)
    }

    @Test
    fun failedRequestIsToastedAndLoadingDialogClosesAfterTheFlow() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        activity.viewModel.fail()
        idle()
        assertEquals("offline", ShadowToast.getTextOfLatestToast())
        // A failed request posts no event.
        assertTrue(activity.events.isEmpty())

        activity.viewModel.loadWithDialog()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("shown" to 1), activity.events)
    }

    @Test
    fun titleBarHidesAndOnlyMarkedScreensGetEvents() {
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        assertEquals(View.GONE, plain.findViewById<View>(R.id.layout_title)!!.visibility)
        assertFalse(EventBus.getDefault().isRegistered(plain))

        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        // Read right after posting, with no idle, so the event reaches onReceiveEvent before
        // postEvent returns.
        postEvent("songUpdate", false)
        assertEquals(listOf<Pair<String, Any?>>("songUpdate" to false), controller.get().events)

        controller.destroy()
        // Destroying the activity takes it off EventBus.
        assertFalse(EventBus.getDefault().isRegistered(controller.get()))
    }

    @Test
    fun fragmentBindsItsLayoutAndGetsRequestResults() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        // commitNow creates the fragment's view at once, so its binding can be checked without
        // idling.
        activity.supportFragmentManager.beginTransaction().add(R.id.layout_container, fragment).commitNow()

        assertSame(fragment.view, fragment.binding.root)
        // The fragment's binding root sits directly in the activity's layout_container.
        assertSame(activity.findViewById<FrameLayout>(R.id.layout_container), fragment.binding.root.parent)

        fragment.viewModel.load(3)
        idle()
        assertEquals(listOf("load" to 3), fragment.events)
    }

    @Test
    fun activityManagerFollowsTheScreensAndFinishesThemAll() {
        // Clears activities left by earlier tests, so currentActivity depends only on the two
        // created here.
        ActivityManager.finishAllActivity()
        val first = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // The most recently created activity is the current one.
        assertSame(second, ActivityManager.currentActivity)

        ActivityManager.finishAllActivity()
        assertTrue(first.isFinishing)
        assertTrue(second.isFinishing)
        // Finishing all the activities also clears currentActivity.
        assertNull(ActivityManager.currentActivity)
    }
}
