/*
 * Shows each local media folder as a row, with its name, item count and a cover taken from its
 * first image, falling back to a default picture.
 */
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImage
import com.luck.picture.lib.entity.LocalMediaFolder
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ItemSelectVideoListBinding

class SelectVideoListAdapter : BaseAdapter<LocalMediaFolder, ItemSelectVideoListBinding>(R.layout.item_select_video_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectVideoListBinding>, item: LocalMediaFolder) {
        holder.dataBinding?.run {
            // A folder named Camera that holds 12 entries shows "Camera(12)".
            titleView.text = "${item.folderName}(${item.data.size})"
            ivCover.loadImage(item.firstImagePath, R.mipmap.ic_select_video_default)
        }
    }
}
