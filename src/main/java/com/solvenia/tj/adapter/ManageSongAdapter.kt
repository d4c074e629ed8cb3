// SKELETON (issue 8): bodies to write
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemManageSongBinding

/** The manage-songs list: rows can be selected and dragged. */
class ManageSongAdapter : BaseAdapter<SongBean, ItemManageSongBinding>(R.layout.item_manage_song), DraggableModule {
    /** The selected songs, in list order. */
    val selectList: MutableList<SongBean>
        get() = data.filter { it.isSelect }.toMutableList()

    override fun convert(holder: BaseDataBindingHolder<ItemManageSongBinding>, item: SongBean) {
        TODO("issue 8")
    }
}
