package com.solvenia.tj.ui.video

import android.content.ContentResolver
import android.provider.MediaStore
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.solvenia.tj.constant.isMember
import com.solvenia.tj.ui.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The video pickers' model: the device's videos by folder, and parseFree, which runs block once
 * the extraction is allowed.
 */
class VideoViewModel : BaseViewModel() {

    /**
     * A video of the device or a link is free; a video found by the search is free only when the
     * screen before unlocked it (isFree, e.g. a granted reward) or for a member. Otherwise the VIP
     * screen opens and block does not run.
     */
    fun parseFree(isFree: Boolean, isLocal: Boolean, isSearch: Boolean, block: () -> Unit) {
        if (isFree || isLocal || !isSearch || isMember) {
            block()
        } else {
            toastEvent.value = "开通会员后可提取搜索到的视频"
            ActivityManager.currentActivity.navigateTo(VipActivity::class.java)
        }
    }

    /**
     * Reads the device's videos from MediaStore (newest first) and hands them to the screen's
     * handleEvent as "videos": a list of folders, the first one holding every video.
     */
    fun loadVideos(resolver: ContentResolver) = launchUI {
        setDataEvent(withContext(Dispatchers.IO) { queryVideos(resolver) }, "videos")
    }

    private fun queryVideos(resolver: ContentResolver): List<LocalMediaFolder> {
        val all = LocalMediaFolder().apply { folderName = "全部视频"; bucketId = -1; data = ArrayList() }
        val folders = linkedMapOf<Long, LocalMediaFolder>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        )
        resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                val media = LocalMedia().apply {
                    id = c.getLong(0)
                    path = c.getString(1)
                    realPath = path
                    fileName = c.getString(2)
                    duration = c.getLong(3)
                    size = c.getLong(4)
                    mimeType = c.getString(5)
                    bucketId = c.getLong(6)
                    parentFolderName = c.getString(7)
                }
                all.data.add(media)
                folders.getOrPut(media.bucketId) {
                    LocalMediaFolder().apply { folderName = media.parentFolderName; bucketId = media.bucketId; data = ArrayList() }
                }.data.add(media)
            }
        }
        return (listOf(all) + folders.values).onEach { folder ->
            folder.folderTotalNum = folder.data.size
            folder.firstImagePath = folder.data.firstOrNull()?.path
        }
    }
}
