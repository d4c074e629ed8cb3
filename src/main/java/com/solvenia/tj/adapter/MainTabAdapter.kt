/*
 * Draws the home screen's tab labels and marks as selected the row whose adapter position equals
 * the position field, in primary text colour and bold.
 */
package com.solvenia.tj.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.getColor
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ItemMainTabBinding

/** The home screen's tabs (songs, song menus); the selected one is position. */
class MainTabAdapter(list: MutableList<String>) : BaseAdapter<String, ItemMainTabBinding>(R.layout.item_main_tab, list) {
    override fun convert(holder: BaseDataBindingHolder<ItemMainTabBinding>, item: String) {
        val selected = holder.adapterPosition == position
        holder.getView<TextView>(R.id.tvTab).apply {
            text = item
            setTextColor(getColor(if (selected) R.color.text_primary else R.color.gray))
            // Both branches set the colour and the typeface, so a recycled row never keeps a
            // previously selected row's look.
            typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
