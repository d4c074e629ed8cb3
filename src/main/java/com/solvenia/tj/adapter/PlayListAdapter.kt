package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.getColor
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemPlayListBinding

/**
 * The rows of the queue dialog: name and singer, the playing row (position) in red, and a delete
 * button (itemDelete) per row. list is the queue itself, so removals in the player show here.
 */
class PlayListAdapter(list: MutableList<SongBean>) :
    BaseAdapter<SongBean, ItemPlayListBinding>(R.layout.item_play_list, list) {
    init {
        addChildClickViewIds(R.id.itemDelete)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPlayListBinding>, item: SongBean) {
        holder.dataBinding?.textView?.run {
            text = "${item.name} - ${item.author}"
            setTextColor(getColor(if (holder.layoutPosition == position) R.color.primaryRed else R.color.text_primary))
        }
    }
}
