/*
 * Shows recommended videos in a full-screen vertical pager and plays the video on the selected
 * page. initView builds the adapter and pager and asks the view model for the first page. Results
 * come back through handleEvent, which either replaces the list or appends to it, then stores the
 * returned cursor. Reaching the end of the list fires the load-more listener, which requests the
 * next page with that cursor. Each page change releases all players before the new page starts,
 * and the lifecycle callbacks pause, resume or release the shared player manager.
 */
package com.solvenia.tj.ui.recommend

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.base.BaseActivity
import com.common.frame.extension.setSingleClick
import com.common.frame.listener.BindEventListener
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.RecommendVideoAdapter
import com.solvenia.tj.bean.RecommendVideoData
import com.solvenia.tj.constant.isFirstOpenRecommendVideo
import com.solvenia.tj.databinding.ActivityRecommendVideoBinding
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager as VideoPlayerManager

@BindEventListener
class RecommendVideoActivity : BaseActivity<RecommendVideoViewModel, ActivityRecommendVideoBinding>() {
    /**
     * Assigned only in initView, so handleEvent and initListener throw if they run before it.
     */
    lateinit var adapter: RecommendVideoAdapter

    override fun layoutId(): Int {
        return R.layout.activity_recommend_video
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun handleEvent(action: String, result: Any) {
        // The view model posts "loadEnd" when a request fails, which ends further load-more.
        when (action) {
            "getRecommendedSong" -> {
                val it = result as RecommendVideoData
                if (viewModel.cursor == "0") {
                    adapter.setList(it.songs)
                    playPosition(0)
                } else adapter.addData(it.songs)
                viewModel.cursor = it.cursor
                // Completing the load lets the listener fire again for the next page.
                adapter.loadMoreModule.loadMoreComplete()
            }

            "loadEnd" -> adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun initData() {
        NetManager.save("进入推荐页面")
        if (isFirstOpenRecommendVideo) {
            // The flag is cleared before the toast, so the hint shows only on the first visit.
            isFirstOpenRecommendVideo = false
            Toaster.show("若喜欢当前视频可以添加右下方“+“加号添加到歌单")
        }
    }

    override fun initListener() {
        binding.imageView.setSingleClick { finish() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.getRecommendedSong() }
    }

    override fun initView() {
        adapter = RecommendVideoAdapter()
        val viewPager = binding.viewPager
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Releasing first leaves only the newly selected page playing.
                VideoPlayerManager.releaseAllVideos()
                playPosition(position)
            }
        })
        viewModel.getRecommendedSong()
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // No listener may be registered when nothing has played, hence the check.
        if (VideoPlayerManager.instance().listener() != null) {
            VideoPlayerManager.instance().listener().onVideoPause()
        }
    }

    override fun onReceiveEvent(code: String, data: Any?) {
        if (code == "videoPlayModeChange") {
        }
    }

    override fun onResume() {
        super.onResume()
        if (VideoPlayerManager.instance().listener() != null) {
            VideoPlayerManager.instance().listener().onVideoResume()
        }
    }

    private fun playPosition(position: Int) {
        // The 50 ms delay gives the pager time to bind the selected page; an unbound holder is
        // null and the call chain then skips playback.
        binding.viewPager.postDelayed({
            // Ad pages hold no player to start, nor does the load-more page.
            if (adapter.getItemOrNull(position)?.isAd == false) {
                // ViewPager2 hosts its pages in an internal RecyclerView, its first child.
                val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                holder?.itemView?.findViewById<SampleCoverVideo>(R.id.videoplayer)?.startPlayLogic()
            }
        }, 50)
    }
}
