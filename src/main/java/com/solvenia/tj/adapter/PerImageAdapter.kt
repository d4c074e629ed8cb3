package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.loadVideoThumb
import com.solvenia.tj.R
import com.solvenia.tj.bean.PerImageBean
import com.solvenia.tj.databinding.ItemPerImageBinding

/** The extract screen's strip of video frames, each imageWidth wide (its layout's width until set). */
class PerImageAdapter : BaseAdapter<PerImageBean, ItemPerImageBinding>(R.layout.item_per_image) {
    private var imageWidth = 0

    fun setImageWidth(width: Int) {
        imageWidth = width
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPerImageBinding>, item: PerImageBean) {
        holder.dataBinding?.frameImage?.run {
            if (imageWidth > 0) layoutParams = layoutParams.apply { width = imageWidth }
            // A frame file shows as it is; for a video, the frame at frameTime.
            loadVideoThumb(item.path, item.frameTime)
        }
    }
}
