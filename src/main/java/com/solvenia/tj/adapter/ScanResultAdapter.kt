/*
 * Lists scanned songs by name and path, and each row tap toggles that song's selection. The
 * selection lives on each SongBean's isSelect flag rather than in the adapter, and getSelectList
 * gathers the flagged beans.
 */
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ItemScanResultBinding

class ScanResultAdapter : BaseAdapter<SongBean, ItemScanResultBinding>(R.layout.item_scan_result) {

    override fun convert(holder: BaseDataBindingHolder<ItemScanResultBinding>, item: SongBean) {
        holder.dataBinding?.run {
            val name = item.name
            firstTextView.text = name
            secondTextView.text = item.path
            imageView.isSelected = item.isSelect

            //选中或取消选中
            holder.itemView.setOnClickListener {
                val select = item.isSelect
                imageView.isSelected = !select
                item.isSelect = !select
            }
        }
    }

    /**
     * 获取选中的项目
     */
    fun getSelectList(): List<SongBean> {
        // The result is a new list in adapter order, and it is empty when nothing is selected.
        val list = ArrayList<SongBean>()
        data.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }

        return list
    }
}
