/*
 * Lists songs and colours each row by whether the song is in songList: matching rows get white
 * name and author, and the others get a red name and a gray author.
 */
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.getColor
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemSongListBinding

class SongListAdapter : BaseAdapter<SongBean, ItemSongListBinding>(R.layout.item_song_list) {
    var songList: MutableList<SongBean> = mutableListOf()

    override fun convert(holder: BaseDataBindingHolder<ItemSongListBinding>, item: SongBean) {
        holder.dataBinding?.run {
            // contains compares by SongBean equality and scans the whole list on every bind, and
            // changes to songList show only after a rebind.
            val isCurrentSong = songList.contains(item)

            val name = item.name
            nameView.text = name
            // The author is prefixed with "- ", so "Ann" shows "- Ann".
            authorView.text = "- ${item.author}"

            nameView.setTextColor(getColor(if (isCurrentSong) R.color.white else R.color.primaryRed))
            authorView.setTextColor(getColor(if (!isCurrentSong) R.color.gray else R.color.white))
        }
    }
}
