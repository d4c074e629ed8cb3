// SKELETON (issue 6): bodies to write
package com.solvenia.tj.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ItemMainTabBinding

/** The home screen's tabs (songs, song menus); the selected one is position. */
class MainTabAdapter(list: MutableList<String>) : BaseAdapter<String, ItemMainTabBinding>(R.layout.item_main_tab, list) {
    override fun convert(holder: BaseDataBindingHolder<ItemMainTabBinding>, item: String) {
        TODO("issue 6")
    }
}
