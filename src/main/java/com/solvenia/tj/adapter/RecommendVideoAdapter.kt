/*
 * Binds full-page items for a ViewPager2 feed of recommended videos, where each item is either a
 * feed ad or a playable video. On the first bind of an ad item, it starts a loading view and
 * requests a draw feed ad into flAd. The success callback stores the ad on the bean, so later
 * binds render that ad and do not request again. For video items, a completion callback reads the
 * shared recommendVideoPlayMode each time a video finishes. Mode 1 replays the video, and any
 * other value moves the enclosing pager one page forward unless the current page is the last.
 */
package com.solvenia.tj.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as HostEntry
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.ad.AdListener
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.bean.RecommendVideoBean
import com.solvenia.tj.constant.recommendVideoPlayMode
import com.solvenia.tj.databinding.ItemPlayVideoBinding

class RecommendVideoAdapter :
        BaseAdapter<RecommendVideoBean, ItemPlayVideoBinding>(R.layout.item_play_video), LoadMoreModule {

    init {
        // ViewPager2 takes only pages that fill it, so the load-more footer is a whole page too.
        loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            // The stock footer builds every state view; this object only hands each call through
            // to it, changing nothing but the root height.
            private val footer = SimpleLoadMoreView()
            override fun getRootView(parent: ViewGroup) =
                footer.getRootView(parent).apply { layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }
            override fun getLoadingView(holder: BaseViewHolder) = footer.getLoadingView(holder)
            override fun getLoadComplete(holder: BaseViewHolder) = footer.getLoadComplete(holder)
            override fun getLoadEndView(holder: BaseViewHolder) = footer.getLoadEndView(holder)
            override fun getLoadFailView(holder: BaseViewHolder) = footer.getLoadFailView(holder)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPlayVideoBinding>, item: RecommendVideoBean) {
        // The position is read at bind time and handed to the player, so the player knows which
        // page it belongs to.
        val position = holder.adapterPosition

        holder.dataBinding?.apply {
            videoPlayer.apply {
                videoBean = item
                titleTextView.text = item.title
                this.setPlayPosition(position)
                // setUp runs on every bind, so a recycled player is pointed at this item's URL and
                // title rather than keeping the previous item's.
                this.setUp(item.videoUrl, false, null, HashMap(), item.title)

                timesTextView.text = item.timesdesc

                // Only mode 0 shows the search-style icon, and every other value shows the
                // continue icon; the same flag decides what happens at completion.
                if (recommendVideoPlayMode == 0) {
                    playModeView.setImageResource(R.mipmap.ic_search_play_model)
                } else {
                    playModeView.setImageResource(R.mipmap.ic_continue_play_model)
                }
            }

            if (item.isAd) {
                coverFrame.apply {
                    visibility = View.VISIBLE
                    videoPlayer.visibility = View.GONE
                }

                // A null ad on the bean means no ad has been loaded for this item yet.
                val ttFeedAd = item.ad

                downloadView.apply {
                    if (ttFeedAd == null) { //加载
                        // Clearing the container first keeps a recycled holder from showing an
                        // earlier item's ad while the new request is pending.
                        flAd.removeAllViews()
                        visibility = View.VISIBLE

                        // The loading view stays visible until the success callback resets and
                        // hides it; if that callback never comes, it stays up.
                        start()
                        AdManager.loadDrawFeedAd(codeId = "103495076", container = flAd, listener = object : AdListener {
                            override fun onLoadFeedAdSuccess(ad: TTFeedAd) {
                                // Caching the ad on the bean is what routes the next bind of this
                                // item to the render branch instead of a new request.
                                item.ad = ad

                                downloadView.reset()
                                downloadView.visibility = View.GONE
                            }
                        })
                    } else {
                        // The ad is already loaded, so it is rendered again without any network
                        // request.
                        item.ad?.render()

                        reset()
                        visibility = View.GONE
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the cover frame's layout space on video pages.
                coverFrame.visibility = View.INVISIBLE
                videoPlayer.apply {
                    visibility = View.VISIBLE

                    // A new callback is installed on every bind, replacing any callback left by
                    // the item this holder showed before.
                    setVideoAllCallBack(object : HostEntry() {
                        override fun onAutoComplete(url: String?, vararg objects: Any) {
                            // The mode is read when playback finishes, so a mode change made while
                            // a video plays takes effect without a rebind.
                            if (recommendVideoPlayMode == 1) {
                                // 重新播放当前视频
                                startPlayLogic()
                            } else {
                                // 翻到下一个视频
                                recyclerView.parent.let {
                                    // The page only advances when the list sits directly inside a
                                    // ViewPager2; any other parent leaves playback stopped.
                                    if (it is ViewPager2) {
                                        val nextPosition = it.currentItem + 1
                                        // With 5 items and currentItem 4, nextPosition is 5, which
                                        // is not below 5, so the last page stays put.
                                        if (nextPosition < data.size) {
                                            it.currentItem = nextPosition
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
