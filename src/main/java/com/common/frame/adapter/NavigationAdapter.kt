package com.common.frame.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.R
import com.common.frame.base.BaseAdapter
import com.common.frame.bean.NavigationItem
import com.common.frame.databinding.ItemNavigationBinding

/**
 * The bottom bar's tabs: each shows its selectRes icon while it is the selected one (position,
 * the first at start; setSelect moves it), else its normalRes icon.
 */
class NavigationAdapter(data: MutableList<NavigationItem>) :
    BaseAdapter<NavigationItem, ItemNavigationBinding>(R.layout.item_navigation, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemNavigationBinding>, item: NavigationItem) {
        holder.dataBinding?.apply {
            val selected = holder.adapterPosition == position
            ivIcon.setImageResource(if (selected) item.selectRes else item.normalRes)
            tvText.text = item.text
            isSelect = selected
            executePendingBindings()
        }
    }
}
