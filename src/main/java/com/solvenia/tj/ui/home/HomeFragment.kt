/*
 * Builds the home screen: a two-tab pager of song and song-menu pages, a snapping mini-player
 * queue, a play/pause control with progress, and shortcuts to other screens. initData starts and
 * binds the music service and registers this fragment for progress updates; when the connection
 * arrives, MusicPlayer.service is set and the queue and cover are refreshed through
 * onReceiveEvent. Events keep the queue, cover, play state and recommend entry in step with the
 * player. initListener uses adapter and playAdapter, which are assigned in initView, so it must
 * run after initView. onDestroy undoes the listener registration and the binding.
 */
package com.solvenia.tj.ui.home

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.AnimationDrawable
import android.os.IBinder
import android.os.IInterface
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.base.loadImage
import com.common.frame.extension.addFragment
import com.common.frame.extension.debugLog
import com.common.frame.extension.getRawPath
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.tryCatch
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.VideoTutorialDialog
import com.solvenia.tj.IMusicService
import com.solvenia.tj.R
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.adapter.MainTabAdapter
import com.solvenia.tj.adapter.PlayAdapter
import com.solvenia.tj.bean.PlayStatusEvent
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.canShowRecommendVideo
import com.solvenia.tj.constant.isFirstShowMainTutorial
import com.solvenia.tj.constant.logout
import com.solvenia.tj.constant.playReport
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.player.MusicPlayerService
import com.solvenia.tj.ui.add.AddMusicActivity
import com.solvenia.tj.ui.main.MainActivity
import com.solvenia.tj.ui.play.PlayMusicDialog
import com.solvenia.tj.ui.recommend.RecommendVideoActivity
import com.solvenia.tj.ui.song.AddEditSongMenuActivity
import com.solvenia.tj.widget.PlayListDialog
import com.solvenia.tj.widget.SongCoverDialog
import com.solvenia.tj.databinding.FragmentHomeBinding
import kotlinx.coroutines.launch
import player.MusicPlayer
import player.progress.ProgressListener

/**
 * Acts as its own ServiceConnection for the player binding and as a ProgressListener for playback
 * position.
 */
@BindEventListener
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>(), ServiceConnection,
    ProgressListener {

    /**
     * Token for the binding made in initData; it stays null when starting or binding fails, and
     * onDestroy uses its wrappedContext as the key into MusicPlayer.connections.
     */
    private var mToken: MusicPlayer.ServiceToken? = null

    /**
     * First page of the pager; it is lateinit, so reading it before initView runs throws.
     */
    lateinit var mainSongFragment: SongFragment

    /**
     * Tab titles; setTabContent replaces an entry by index.
     */
    lateinit var adapter: MainTabAdapter

    /**
     * Mini-player queue whose adapter positions are used directly as positions in the player's
     * queue.
     */
    lateinit var playAdapter: PlayAdapter

    override fun layoutId(): Int = R.layout.fragment_home

    override fun initView() {
        AdManager.loadBannerAd(activity, "YOUR_BANNER_AD_ID", binding.banner)
        // This animated background is started in onResume.
        binding.fifthImage.setBackgroundResource(R.drawable.animated_loading)
        // The config and the privacy setting decide the recommended-video entry from the start.
        binding.tvRecommend.isVisible = canShowRecommendVideo
        binding.ivFlame.isVisible = canShowRecommendVideo
        // The two titles pair in order with the two fragments below; the tab click handler treats
        // position 0 as the song tab.
        adapter = MainTabAdapter(mutableListOf("歌曲", "歌单"))
        binding.secondRecyclerView.adapter = adapter
        mainSongFragment = SongFragment()
        val fragments = mutableListOf<BaseFragment<*, *>>(mainSongFragment, SongMenuFragment())
        binding.viewPager.addFragment(this@HomeFragment, fragments, false)
        playAdapter = PlayAdapter()
        binding.rvPlayList.adapter = playAdapter
        // The snap helper lets a swipe settle on one whole item, which the scroll listener then
        // reads as the first completely visible one.
        PagerSnapHelper().attachToRecyclerView(binding.rvPlayList)
        // The saved play list is read inside the fragment's lifecycle scope, so the list can fill
        // in after the view has been set up; once the service is bound, its queue is shown instead.
        lifecycleScope.launch {
            SongManager.getPlayList().let { if (MusicPlayer.service == null) setPlayList(it) }
        }
        // The flag is cleared before the dialog opens, so the tutorial appears at most once even
        // if it is dismissed straight away.
        if (isFirstShowMainTutorial && appInfo.dataDictionary.showspjc) {
            isFirstShowMainTutorial = false
            VideoTutorialDialog().setTitle("推荐观看功能讲解")
                .setPath(getRawPath(R.raw.detail_sptc))
                .setShowPlayBtn(true)
                .setPlayCallback { }
                .show(this@HomeFragment)
        }
    }

    override fun initData() {
        MusicPlayerService.listeners.add(this)
        val activity = context as Activity
        // When the activity is embedded in a parent, the parent is used for starting and binding.
        val realActivity = activity.parent ?: activity
        // Any exception while starting or binding leaves mToken null, so onDestroy has nothing to
        // unbind.
        mToken = try {
            val wrapper = ContextWrapper(realActivity)
            // The service is started as well as bound, so by Android rules it keeps running after
            // this binding is released.
            wrapper.startService(Intent(wrapper, MusicPlayerService::class.java))
            wrapper.applicationContext
            // The binder built from this fragment is the connection given to bindService; the same
            // object is kept in connections so onDestroy can unbind with it.
            val binder = MusicPlayer.ServiceBinder(this)
            // bindService returns false when it cannot bind, and then no token is kept.
            if (wrapper.bindService(
                    Intent().setClass(wrapper, MusicPlayerService::class.java),
                    binder,
                    Context.BIND_AUTO_CREATE
                )
            ) {
                MusicPlayer.connections[wrapper] = binder
                MusicPlayer.ServiceToken(wrapper)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun initListener() {
        // Tips are only shown while the banner is not visible
        binding.banner.viewTreeObserver.addOnPreDrawListener {
            binding.llTips.isVisible = binding.banner.visibility != View.VISIBLE
            // Returning true lets the frame draw; false would cancel it.
            true
        }
        binding.rvPlayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acting only when scrolling stops means a fling does not start each song it
                // passes. If the user swipes from item 2 to item 3, position is 3, which differs
                // from 2, so playAt(3) runs. After a programmatic scroll to the current song the
                // positions match and nothing restarts. A result of -1 means no item is fully
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition() ?: return
                    if (position >= 0 && position != MusicPlayer.currentPosition()) {
                        MusicPlayer.playAt(position)
                    }
                }
            }
        })
        binding.leftLayout.setSingleClick {
            navigateTo(MainActivity::class.java, "tabName" to "mine")
        }
        binding.titleText.setSingleClick {
            // The target depends on the title text that the tab click sets.
            when (binding.titleText.text) {
                "添加音乐" -> navigateTo(AddMusicActivity::class.java)
                else -> navigateTo(AddEditSongMenuActivity::class.java)
            }
        }
        // Switching tabs changes the title, the highlighted tab and the page, without page
        // animation.
        adapter.setOnItemClickListener { _, _, position ->
            binding.titleText.text = if (position == 0) "添加音乐" else "添加歌单"
            adapter.setSelect(position)
            binding.viewPager.setCurrentItem(position, false)
        }
        binding.thirdImage.setSingleClick {
            PlayListDialog().show(this@HomeFragment)
        }
        // Opens the player dialog when a song is loaded; otherwise it leads to adding music.
        binding.rootLayout.setSingleClick {
            MusicPlayer.currentSong()?.let {
                PlayMusicDialog().show(this@HomeFragment)
            } ?: navigateTo(AddMusicActivity::class.java)
        }
        playAdapter.setOnItemClickListener { _ ->
            if (MusicPlayer.currentSong() != null) {
                PlayMusicDialog().show(this@HomeFragment)
            }
        }
        binding.playPauseView.setSingleClick {
            // Clicks are ignored while loading, which playStatusChange turns on until the player
            // reports it is prepared.
            if (!binding.playPauseView.loading) {
                if (binding.playPauseView.playing) {
                    MusicPlayer.pause()
                } else {
                    MusicPlayer.play()
                }
            }
        }
        binding.secondImage.setSingleClick {
            MusicPlayer.currentSong()?.let {
                PermissionManager.requireNotificationService { }
            } ?: navigateTo(AddMusicActivity::class.java)
        }
        binding.llTips.setSingleClick {
            PermissionManager.requireManageStoragePermission("提取音频",
                callback = { navigateTo(AddMusicActivity::class.java) })
        }
        binding.ivCover.setSingleClick {
            MusicPlayer.currentSong()?.let {
                // When the cover dialog reports back, the cover is reloaded from the current song,
                // falling back to the logo.
                SongCoverDialog(it).apply {
                    setListener {
                        this@HomeFragment.binding.ivCover.loadImage(
                            MusicPlayer.currentSong()?.coverUrl,
                            R.drawable.ic_logo
                        )
                    }
                }.show(this@HomeFragment)
            }
        }
        binding.fourthImage.setSingleClick {
            MusicPlayer.next()
        }
        binding.tvRecommend.setSingleClick {
            navigateTo(RecommendVideoActivity::class.java)
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        when (code) {
            "playlist" -> tryCatch {
                setPlayList(MusicPlayer.getPlayList())
            }

            "playSongChange" -> {
                // A missing or non-SongBean payload loads the logo placeholder, and the queue
                // still scrolls to the current position.
                val song = data as? SongBean
                binding.ivCover.loadImage(song?.coverUrl, R.drawable.ic_logo)
                binding.rvPlayList.scrollToPosition(MusicPlayer.currentPosition())
            }

            "showPlayDialog" -> {
                MusicPlayer.currentSong()?.let {
                    // The dialog is shown on the current activity, not on this fragment, so it can
                    // open over whichever screen is in front.
                    PlayMusicDialog().show(ActivityManager.currentActivity as? FragmentActivity)
                }
            }

            "memberStatusChange" -> {
                data as Boolean
            }

            "logout" -> {
                logout()
                // After logging out, the user info is requested again.
                NetManager.getMyInfo()
            }

            "showRecommendVideo" -> {
                // The flag is read again because it can change after initView.
                binding.tvRecommend.isVisible = canShowRecommendVideo
                binding.ivFlame.isVisible = canShowRecommendVideo
            }

            "playStatusChange" -> {
                val playStatus = data as PlayStatusEvent
                // While the player is not prepared, the control shows loading and ignores clicks.
                binding.playPauseView.setLoading(!playStatus.isPrepared)
                updatePlayStatus(playStatus.isPlaying)
            }

            "songInfoUpdate" -> {
                // Updates the player's current song, then copies the new fields into the first
                // queue entry with the same songId, so only that row is redrawn.
                val mSong = data as? SongBean
                if (mSong != null) {
                    MusicPlayer.updateCurrentSong(mSong)
                    for ((index, bean) in playAdapter.data.withIndex()) {
                        if (bean.songId == mSong.songId) {
                            bean.name = mSong.name
                            bean.author = mSong.author
                            bean.coverUrl = mSong.coverUrl
                            bean.lyrics = mSong.lyrics
                            bean.lyricsOffset = mSong.lyricsOffset
                            binding.ivCover.loadImage(mSong.coverUrl, R.drawable.ic_logo)
                            playAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list shows the tvPlayName view instead of the queue. Scrolling to the current
     * position lines the mini-player up with the playing song; with five songs and current
     * position 3, item 3 is shown.
     */
    private fun setPlayList(list: List<SongBean>) {
        binding.tvPlayName.isVisible = list.isEmpty()
        binding.rvPlayList.isVisible = list.isNotEmpty()
        playAdapter.setList(list)
        "Main position:${MusicPlayer.currentPosition()}".debugLog("#####")
        binding.rvPlayList.scrollToPosition(MusicPlayer.currentPosition())
    }

    private fun updatePlayStatus(isPlaying: Boolean) {
        // The icon is switched and animated only when the state actually changes, so repeated
        // events with the same value do not restart the animation.
        if (isPlaying && !binding.playPauseView.playing) {
            val view = binding.playPauseView
            view.playPauseAnim?.cancel()
            view.setPlaying(true)
            view.playPauseAnim.start()
        } else if (!isPlaying && binding.playPauseView.playing) {
            val view = binding.playPauseView
            view.playPauseAnim?.cancel()
            view.setPlaying(false)
            view.playPauseAnim.start()
        }
        if (isPlaying) {
            // playReport runs on every playing event, including repeated ones.
            playReport()
        }
        binding.secondImage.isSelected = isPlaying
    }

    override fun onResume() {
        super.onResume()
        (binding.fifthImage.background as? AnimationDrawable)?.start()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        MusicPlayer.service = if (service == null) {
            null
        } else {
            // Under the standard AIDL pattern, a same-process service returns its own object;
            // otherwise calls go through a proxy over the binder.
            val local: IInterface? = service.queryLocalInterface("com.solvenia.tj.IMusicService")
            if (local is IMusicService) local else IMusicService.Stub.Proxy(service)
        }
        // The service may have restored its queue before it was bound: the mini-player shows it now.
        onReceiveEvent("playlist", null)
        onReceiveEvent("playSongChange", MusicPlayer.currentSong())
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Called when the service process goes away, so player calls find no service.
        MusicPlayer.service = null
    }

    fun setTabContent(position: Int, content: String) {
        // Only positions 0 and 1 exist; any other index throws.
        adapter.data[position] = content
        adapter.notifyItemChanged(position)
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        // Gives the played fraction: position 30000 with duration 120000 gives 0.25. Float
        // division by a zero duration yields NaN or Infinity rather than throwing.
        binding.playPauseView.setProgress(position * 1.0f / duration)
    }

    override fun onDestroy() {
        super.onDestroy()
        MusicPlayerService.listeners.remove(this)
        ActivityManager.removeObserver(this@HomeFragment)
        mToken?.let {
            // Unbinds only if this context's connection is still registered. The shared service
            // reference is cleared only when no other connection remains.
            MusicPlayer.connections.remove(it.wrappedContext)?.let { conn ->
                it.wrappedContext.unbindService(conn)
                if (MusicPlayer.connections.isEmpty()) {
                    MusicPlayer.service = null
                }
            }
            mToken = null
        }
    }
}
