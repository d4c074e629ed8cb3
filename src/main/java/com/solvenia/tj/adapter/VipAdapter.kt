/*
 * Binds payment plan rows. The whole bean goes to the layout binding through setItem, a limit-time
 * label shows only when describ has text, and the selected row is the one whose holder position
 * equals the adapter's position property.
 */
package com.solvenia.tj.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.PayBean
import com.solvenia.tj.databinding.ItemVipBinding

class VipAdapter : BaseAdapter<PayBean, ItemVipBinding>(R.layout.item_vip) {
    init {
        setHasStableIds(true)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: PayBean) {
        holder.dataBinding?.run {
            // The layout reads the remaining fields from the bound bean, so only visibility and
            // selection are set here.
            setItem(item)

            val describ = item.describ
            // A blank describ hides the label with GONE, so it takes no space.
            tvLimitTime.visibility = if (describ.isNotBlank()) View.VISIBLE else View.GONE

            // Selection is recomputed on each bind, so moving it needs the old and new rows
            // rebound.
            val selected = holder.adapterPosition == position
            selectView.isSelected = selected
        }
    }
}
