/*
 * Fetches pages of recommended songs and posts them to the activity under the action names it
 * switches on, with the cursor shared between both.
 */
package com.solvenia.tj.ui.recommend

import com.common.frame.base.BaseViewModel
import com.solvenia.tj.bean.RecommendVideoBean
import com.solvenia.tj.constant.canShowAd
import com.solvenia.tj.http.NetManager

class RecommendVideoViewModel : BaseViewModel() {
    //    首次 cursor为0,以后为下一页时返回
    var cursor: String = "0"

    fun getRecommendedSong() {
        request({ NetManager.getRecommendedSong(cursor) }, onError = {
            toastEvent.postValue(it.msg)
            setDataEvent(this@RecommendVideoViewModel, "loadEnd")
        }) {
            // For example, six songs become seven items, with the ad placeholder at index 3.
            if (canShowAd && it.songs.size > 4) it.songs.add(3, RecommendVideoBean(isAd = true))
            setDataEvent(it, "getRecommendedSong")
        }
    }
}
