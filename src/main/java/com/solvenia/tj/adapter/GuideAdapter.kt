/*
 * Supplies the guide banner's pages: each one inflates item_image and shows the drawable resource
 * id it is given.
 */
package com.solvenia.tj.adapter

import android.widget.ImageView
import com.solvenia.tj.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The guide's pages: one image each. */
class GuideAdapter : BaseBannerAdapter<Int>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_image

    /**
     * The cast works only while item_image's root view is an ImageView.
     */
    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        (holder.itemView as ImageView).setImageResource(data)
    }
}
