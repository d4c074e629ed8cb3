package com.solvenia.tj.util

import com.common.frame.lifecycle.ActivityManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Share through Umeng share, from the screen in front.
 */
object ShareUtil {

    /** Shares a song (its file, with its name as title and its cover as thumbnail); nothing without a path or screen. */
    fun shareMusic(path: String?, name: String?, coverUrl: String?) {
        val activity = ActivityManager.currentActivity ?: return
        if (path.isNullOrEmpty()) return
        val music = UMWeb(path)
        music.title = name
        if (!coverUrl.isNullOrEmpty()) music.setThumb(UMImage(activity, coverUrl))
        ShareAction(activity).withMedia(music)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .open()
    }
}
