/*
 * Shows the videos of one LocalMediaFolder at a time. initData asks VideoViewModel to read them,
 * and handleEvent receives the result under "videos". It stores the folders, shows the first one,
 * then calls onLoaded. The folder popup of SelectVideoActivity calls showFolder to swap the rows.
 * Each row opens ExtractAudioActivity, with the video's real path passed as both path and
 * originalUrl and with isLocal set to true.
 */
package com.solvenia.tj.ui.video

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.BaseFragment
import com.common.frame.base.loadImage
import com.common.frame.extension.navigateTo
import com.common.frame.utils.TimeUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentAllVideoBinding
import com.solvenia.tj.databinding.ItemAllVideoBinding
import com.solvenia.tj.ui.add.ExtractAudioActivity

/**
 * SelectVideoActivity's page of the device's videos (MediaStore), all of them or one folder's; a
 * tapped video opens the extract screen with its name as the song name.
 */
class AllVideoFragment : BaseFragment<VideoViewModel, FragmentAllVideoBinding>() {
    /** The folders read, the first holding every video; empty until read. */
    var folders: List<LocalMediaFolder> = emptyList()
        private set

    /** Runs once after the videos are read. */
    var onLoaded: (() -> Unit)? = null

    private val adapter = VideoAdapter()

    override fun layoutId() = R.layout.fragment_all_video

    override fun initView() {
        binding.videoList.adapter = adapter
    }

    override fun initData() {
        // Reading starts here, so folders stays empty until the "videos" event arrives, and any
        // caller reading it earlier gets an empty list.
        viewModel.loadVideos(requireContext().contentResolver)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { position ->
            val video = adapter.getItem(position)
            // songName is fileName up to its last dot, so "trip.final.mp4" gives "trip.final"; a
            // name without a dot is kept whole.
            navigateTo(
                ExtractAudioActivity::class.java,
                "path" to video.realPath,
                "songName" to video.fileName.substringBeforeLast('.'),
                "isLocal" to true,
                "originalUrl" to video.realPath
            )
        }
    }

    override fun handleEvent(action: String, result: Any) {
        if (action == "videos") {
            @Suppress("UNCHECKED_CAST")
            folders = result as List<LocalMediaFolder>
            // queryVideos always puts the all-videos folder first, even when no video is found, so
            // first() has an element and the page opens on every video.
            showFolder(folders.first())
            // The rows and folders are set before the callback runs, so a callback that opens the
            // folder list finds it filled.
            onLoaded?.invoke()
        }
    }

    fun showFolder(folder: LocalMediaFolder) {
        // Replaces the shown rows with this folder's videos; folders itself is left as it is.
        adapter.setList(folder.data)
    }

    private class VideoAdapter : BaseAdapter<LocalMedia, ItemAllVideoBinding>(R.layout.item_all_video) {
        override fun convert(holder: BaseDataBindingHolder<ItemAllVideoBinding>, item: LocalMedia) {
            holder.dataBinding?.run {
                nameText.text = item.fileName
                durationText.text = TimeUtil.formatTimeM(item.duration)
                coverImage.loadImage(item.realPath, R.mipmap.ic_select_video_default)
            }
        }
    }
}
