package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemPlayBinding

/** The mini-player's pages: one song of the queue each, its name and singer. */
class PlayAdapter : BaseAdapter<SongBean, ItemPlayBinding>(R.layout.item_play) {
    override fun convert(holder: BaseDataBindingHolder<ItemPlayBinding>, item: SongBean) {
        holder.dataBinding?.tvPlayName?.text = "${item.name} - ${item.author}"
    }
}
