/*
 * Shows songs for bulk management. Selection lives in each SongBean's isSelect, and selectList
 * builds a new list from data on every read, so adding to it or removing from it leaves the
 * adapter's data unchanged.
 */
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemManageSongBinding

/** The manage-songs list: rows can be selected (the tick, iv_select) and dragged. */
class ManageSongAdapter : BaseAdapter<SongBean, ItemManageSongBinding>(R.layout.item_manage_song), DraggableModule {
    /** The selected songs, in list order. */
    val selectList: MutableList<SongBean>
        get() = data.filter { it.isSelect }.toMutableList()

    init {
        // Registers the tick so that taps on it go to the child-click listener.
        addChildClickViewIds(R.id.iv_select)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemManageSongBinding>, item: SongBean) {
        holder.dataBinding?.run {
            // The tick follows isSelect only when the row is bound.
            ivSelect.isSelected = item.isSelect
            nameView.text = item.name
            authorView.text = item.author
        }
    }
}
