/*
 * Binds song rows with a 1-based index, an optional author, a swipe-to-delete layout and a
 * highlight for one row. The highlighted row is the one whose holder position equals the adapter's
 * position property, which starts at -1 so no row matches. The button ids are registered for child
 * clicks and handled by the host.
 */
package com.solvenia.tj.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemSongBinding

class SongAdapter : BaseAdapter<SongBean, ItemSongBinding>(R.layout.item_song) {

    var isCanLeftSwipe = false

    init {
        // These ids send taps on the row's buttons and top text to the host's child click
        // listener.
        addChildClickViewIds(R.id.play_next_button, R.id.play_start_button, R.id.more_button, R.id.top_text, R.id.delete_button)
        position = -1
        isCanLeftSwipe = true
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSongBinding>, item: SongBean) {
        holder.dataBinding?.run {
            val name = item.name
            nameView.text = name

            tvAuthor.run {
                val author = item.author
                text = author
                // A blank author hides the view with GONE, so the name takes its space.
                visibility = if (author.isNotBlank()) View.VISIBLE else View.GONE
            }

            deleteView.text = "删除"
            // The index is 1-based, so adapter position 0 shows "1".
            indexView.text = (holder.adapterPosition + 1).toString()

            // The flag is applied on each bind, so changing it affects rows only as they are
            // rebound.
            swipeLayout.setCanLeftSwipe(isCanLeftSwipe)

            // The highlight and every isSelected state follow from this one comparison.
            val selected = holder.adapterPosition == position
            line.visibility = if (selected) View.VISIBLE else View.GONE
            nameView.isSelected = selected
            tvAuthor.isSelected = selected
            indexView.isSelected = selected
        }
    }
}
