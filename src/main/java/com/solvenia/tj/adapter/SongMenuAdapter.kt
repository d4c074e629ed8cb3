/*
 * Binds song menu cards, with cover and name from the menu record and a song count from its
 * attached song list.
 */
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadImg
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.databinding.ItemSongMenuBinding

class SongMenuAdapter : BaseAdapter<SongMenuData, ItemSongMenuBinding>(R.layout.item_song_menu) {

    override fun convert(holder: BaseDataBindingHolder<ItemSongMenuBinding>, item: SongMenuData) {
        holder.dataBinding?.run {
            ivCover.loadImg(item.songMenu.coverPath)

            val name = item.songMenu.name
            nameView.text = name

            val songList = item.songList
            // A menu holding 8 songs shows "8首"; an empty list shows "0首".
            countView.text = "${songList.size}首"
        }
    }
}
