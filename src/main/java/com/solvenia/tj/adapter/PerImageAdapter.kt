// SKELETON (issue 10): bodies to write
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.PerImageBean
import com.solvenia.tj.databinding.ItemPerImageBinding

/** The extract screen's strip of video frames, each imageWidth wide. */
class PerImageAdapter : BaseAdapter<PerImageBean, ItemPerImageBinding>(R.layout.item_per_image) {
    private var imageWidth = 0

    fun setImageWidth(width: Int) {
        imageWidth = width
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPerImageBinding>, item: PerImageBean) {
        TODO("issue 10")
    }
}
