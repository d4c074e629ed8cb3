/*
 * Renders a strip of string tabs. The selected tab is the one whose holder position equals the
 * adapter's position property, and it is read only in convert, so changing that property shows
 * only on rows that are rebound.
 */
package com.solvenia.tj.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ItemSelectVideoTabBinding

class SelectVideoTabAdapter(data: MutableList<String>? = null) :
        BaseAdapter<String, ItemSelectVideoTabBinding>(R.layout.item_select_video_tab, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectVideoTabBinding>, item: String) {
        holder.dataBinding?.run {
            val position = holder.adapterPosition

            // The holder's position is compared with the adapter-level position property to decide
            // the highlight.
            val selected = position == this@SelectVideoTabAdapter.position

            indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // The arrow never shows on the first tab: with position 0 selected, the indicator is
            // visible but the arrow stays invisible.
            ivArrow.visibility = if (position != 0 && selected) View.VISIBLE else View.INVISIBLE

            tabTitle.run {
                text = item
                isSelected = selected
            }
        }
    }

}
