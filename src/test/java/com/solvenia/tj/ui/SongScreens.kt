package com.solvenia.tj.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvenia.tj.IMusicService
import com.solvenia.tj.TestSupport
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.player.MusicPlayerService
import com.solvenia.tj.ui.home.HomeFragment
import com.solvenia.tj.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.MusicPlayer

/** What the song screens' tests share: the main screen, stored songs, the bound player, list rows. */
object SongScreens {
    private var player: ServiceController<MusicPlayerService>? = null

    /**
     * The main screen as the app opens it, notifications allowed (the player asks for them before
     * it plays); its music tab holds the song and menu pages.
     */
    fun home(): HomeFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main.fragments[0] as HomeFragment
    }

    fun tearDown() {
        player?.let { controller ->
            controller.get().saving?.let { runBlocking { it.join() } }
            if (MusicPlayerService.instance != null) controller.destroy()
        }
        player = null
        MusicPlayer.service = null
    }

    /** A song stored in the library; its file plays on Robolectric's MediaPlayer. */
    fun stored(name: String, author: String = "歌手"): SongBean {
        val song = SongBean(name = name, author = author, path = "/music/$name.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(10_000, 100))
        runBlocking { SongManager.insert(song) }
        return song
    }

    fun library(): List<String> = runBlocking { SongManager.getAll().map { it.name } }

    /** The music service, bound to MusicPlayer as HomeFragment's connection binds it. */
    fun bindPlayer(): MusicPlayerService {
        val controller = Robolectric.buildService(MusicPlayerService::class.java).create()
        player = controller
        val service = controller.get()
        MusicPlayer.service = IMusicService.Stub.asInterface(service.onBind(Intent()))
        idleUntil { service.restoring.isCompleted }
        return service
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleUntil(condition: () -> Boolean) = TestSupport.idleMainUntil { condition() }

    /** The row at position, laid out first when the list (e.g. in a dialog) has not been yet. */
    fun RecyclerView.row(position: Int): View {
        idle()
        if (findViewHolderForAdapterPosition(position) == null) {
            measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
            layout(0, 0, 720, measuredHeight)
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun RecyclerView.click(position: Int, viewId: Int = View.NO_ID) {
        val row = row(position)
        (if (viewId == View.NO_ID) row else row.findViewById(viewId)).performClick()
        idle()
    }

    /** The text of the view viewId in each row. */
    fun RecyclerView.texts(viewId: Int): List<String> =
        (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(viewId).text.toString() }
}
