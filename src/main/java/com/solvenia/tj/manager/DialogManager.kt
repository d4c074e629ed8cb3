/*
 * Builds and shows the app's pop-up dialogs from one object. Most entry points take their host
 * from ActivityManager.currentActivity and do nothing when it is null or not a FragmentActivity.
 * Plain tip dialogs run a callback from the main button. Reward tips first play a rewarded video
 * through AdManager and call back only after a reward. Song dialogs change a SongBean in place,
 * store it through SongManager, refresh MusicPlayer when lyrics change, and announce the change
 * with postEvent.
 */
package com.solvenia.tj.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.FileUtil
import com.solvenia.tj.R
import com.solvenia.tj.ad.AdListener
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.constant.Constant
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.userInfo
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.ui.main.MainActivity
import com.solvenia.tj.ui.recommend.RecommendVideoActivity
import com.solvenia.tj.ui.vip.VipActivity
import com.solvenia.tj.widget.EditSongInfoDialog
import com.solvenia.tj.widget.LyricsErrorDialog
import com.solvenia.tj.widget.LyricsSyncDialog
import com.solvenia.tj.widget.RewardTipsDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.launch
import player.MusicPlayer

object DialogManager {

    //显示提示框通用处理
    private fun showMainTipDialog(title: String, content: String, btnText: String,callback: () -> Unit) {
        // Used by the drama, recommend-video and remove-ad tips. With no current FragmentActivity,
        // no dialog appears and the callback never runs.
        val activity = ActivityManager.currentActivity as? FragmentActivity
        activity?.let {
            RewardTipsDialog()
                .withTitle(title)
                .withContent(content)
                .withBtnText(btnText)
                .withCancelText("取消")
                .withLeftCallback { callback.invoke() }
                .show(it)
        }
    }


    //显示激励视频提示框
    private fun showRewardTipDialog(
        adId: String, title: String, content: String, btnText: String, callback: () -> Unit
    ) {
        val activity = ActivityManager.currentActivity as? FragmentActivity
        activity?.let {
            RewardTipsDialog()
                .withTitle(title)
                .withContent(content)
                .withBtnText(btnText)
                .withLeftCallback {
                    // The ad is loaded against the same activity that hosts the dialog. The
                    // listener only acts on close, so a video closed with reward false leaves the
                    // caller's flow stopped.
                    AdManager.loadRewardVideoAd(it, adId, object : AdListener {
                        override fun onRewardClose(reward: Boolean) {
                            if (reward) {
                                callback.invoke()
                            }
                        }
                    })
                }
                .withRightCallback { it.navigateTo(VipActivity::class.java) }
                .show(it)
        }
    }

    //分享至好友
    fun shareToFriend() {
        ActivityManager.currentActivity?.let {
            //把用户的邀请码拼接到分享链接中
            val shareUrl: String = appInfo.dataDictionary.shareUrl.replace("inviteCode=", "inviteCode=" + userInfo.inviteCode)
            val thumb = UMWeb(shareUrl)
            thumb.title = appInfo.dataDictionary.shareTitle
            thumb.setThumb(UMImage(it, R.mipmap.ic_launcher)) //把应用图标设置为缩略图
            thumb.description = appInfo.dataDictionary.shareContent
            //弹框
            ShareAction(it).withMedia(thumb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open()
        }
    }

    //显示热门推荐提示框
    fun showDramaTipsDialog(callback: () -> Unit) {
        showMainTipDialog("热门推荐", "", "立即体验", callback)
    }

    //显示歌曲信息编辑框
    fun showEditSongInfoDialog(
        activity: FragmentActivity?,
        item: SongBean?,
        isFormSongMenu: Boolean = false,
        callback: (SongBean) -> Unit
    ) {
        item?.let {
            val editDialog = EditSongInfoDialog(item.name, item.author)
            // The listener writes the new values into the SongBean immediately, before anything is
            // saved.
            editDialog.setListener { songName, singerName ->
                it.name = songName
                it.author = singerName
                // Only files stored under Constant.parentAudioPath are renamed on disk. The new
                // name is songName plus the old suffix, made unique within that folder.
                if (it.path.startsWith(Constant.parentAudioPath)) {
                    val suffix = FileUtil.getFileSuffix(it.path)
                    val uniqueName = FileUtil.getUniqueFileName(Constant.parentAudioPath, songName + suffix)
                    // If the rename fails, path keeps the old file while name and author still
                    // change, so the bean can describe a file whose name does not match.
                    if (FileUtil.rename(it.path, uniqueName)) {
                        it.path = Constant.parentAudioPath + uniqueName
                    }
                }
                // Saving and the events need the activity's lifecycleScope. If activity is null,
                // the edits stay only in the in-memory bean.
                activity?.lifecycleScope?.launch {
                    SongManager.update(it)
                    // Listeners receive the updated bean after SongManager.update returns. This is
                    // also when the caller's callback runs.
                    postEvent("songInfoUpdate", it)
                    callback.invoke(it)
                    if (isFormSongMenu){
                        postEvent("songMenuUpdate")
                    }
                    // The song-list refresh event is skipped when MainActivity is in front.
                    if (ActivityManager.currentActivity !is MainActivity){
                        postEvent("songUpdate", false)
                    }
                }
            }
            editDialog.show(activity)
        }
    }

    //显示歌曲解析完成提示框
    fun showExtractRewardTipDialog(callback: () -> Unit) {
        showRewardTipDialog(
            "YOUR_EXTRACT_REWARD_CODE_ID",
            "音乐解析完成！",
            "只差最后一步",
            "看广告视频添加音乐",
            callback
        )
    }

    //显示歌词错误弹框
    fun showLyricsErrorDialog(activity: FragmentActivity?, item: SongBean?, syncCallback: (() -> Unit)? = null,errorCallback: ((SongBean) -> Unit)? = null) {
        item?.let {
            val dialog = LyricsErrorDialog()
            dialog.setListener { type ->
                if (type == "歌词不同步") {
                    showLyricsSyncDialog(activity, item, syncCallback)
                    NetManager.saveAd("歌词不同步", item.author, item.name)
                } else {
                    NetManager.saveAd("歌词错误", item.author, item.name)
                    // Clearing the lyrics and setting isAgainSearchLyrics marks the song for a new
                    // lyric lookup. The bean is saved, then the player is refreshed so the change
                    // applies at once.
                    item.lyrics = ""
                    item.isAgainSearchLyrics = true
                    SongManager.updateSong(item)
                    MusicPlayer.refreshSong(item)
                    errorCallback?.invoke(item)
                }
            }
            dialog.show(activity)
        }
    }

    //显示歌词同步弹框
    fun showLyricsSyncDialog(activity: FragmentActivity?, item: SongBean?, callback: (() -> Unit)? = null) {
        item?.let {
            val dialog = LyricsSyncDialog()
            dialog.setListener { isAdd,duration ->
                if (isAdd) {
                    // Seconds are turned into a millisecond offset. A duration of 2 gives -2000
                    // when isAdd is true and 2000 otherwise. Each choice replaces the previous
                    // offset rather than adding to it.
                    it.lyricsOffset = -(duration * 1000).toLong()
                } else {
                    it.lyricsOffset = (duration * 1000).toLong()
                }
                // The offset is saved before the player reloads the song, and the optional
                // callback runs last.
                SongManager.updateSong(item)
                MusicPlayer.refreshSong(it)
                callback?.invoke()
            }
            dialog.show(activity)
        }
    }

    //在当前页面启动一个空协程，不显示任何弹框
    fun showMemberDialog() {
        (ActivityManager.currentActivity as? FragmentActivity)?.let { act ->
            act.lifecycleScope.launch {
            }
        }
    }

    //显示搜索歌曲激励视频提示框
    fun showSearchRewardTipDialog(callback: () -> Unit) {
        showRewardTipDialog(
            "YOUR_SEARCH_REWARD_CODE_ID",
            "温馨提示",
            "",
            "看广告视频解锁",
            callback
        )
    }

    //显示推荐音乐提示框
    fun showRecommendVideoTipsDialog(activity: FragmentActivity?) {
        showMainTipDialog(
            "热门推荐音乐",
            "",
            "立即体验"){
            // The activity passed in is used only for navigation; the dialog itself is hosted by
            // the current activity.
            activity.navigateTo(RecommendVideoActivity::class.java)
        }
    }

    //显示移除广告提示框
    fun showRemoveAdTipsDialog(activity: FragmentActivity?) {
        showMainTipDialog(
            "无广告畅快使用",
            "",
            "一键移除所有广告"){
            activity.navigateTo(VipActivity::class.java)
        }
    }
}
