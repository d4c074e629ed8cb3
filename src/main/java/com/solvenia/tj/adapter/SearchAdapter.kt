/*
 * Binds search results with cover, title, duration and play count. cornerImageView is registered
 * for child clicks, so taps on it reach the host's child click listener. The action label follows
 * the global mode.
 */
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImg
import com.solvenia.tj.R
import com.solvenia.tj.bean.SearchBean
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.ItemSearchBinding

class SearchAdapter : BaseAdapter<SearchBean, ItemSearchBinding>(R.layout.item_search) {
    init {
        addChildClickViewIds(R.id.cornerImageView)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSearchBinding>, item: SearchBean) {
        holder.dataBinding?.run {
            ivIcon.loadImg(item.cover)

            tagView.text = item.title
            countView.text = item.duration
            subtitleView.text = item.timesdesc
            // The label is chosen at bind time: "quick" gives "播放" and any other mode gives "提取",
            // so a mode change shows only on rebound rows.
            titleView.text = if (appInfo.dataDictionary.mode == "quick") "播放" else "提取"
        }
    }
}
