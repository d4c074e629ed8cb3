/*
 * The menus come from HomeViewModel.loadSongMenuList, whose "loadSongMenuList" event fills
 * MenuAdapter. Selection lives on each menu's songMenu.isSelect. selectList reads it back, and
 * updateSelectText keeps the select-all label and the count in step after every change. Deleting
 * and drag reordering both write through SongMenuManager in lifecycleScope, then post
 * "songMenuUpdate".
 */
package com.solvenia.tj.ui.manage

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseAdapter
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.constant.songMenuSortOrder
import com.solvenia.tj.databinding.ActivityManageSongMenuBinding
import com.solvenia.tj.databinding.ItemManageSongMenuBinding
import com.solvenia.tj.db.SongMenuManager
import com.solvenia.tj.ui.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Manages the song menus: a tap selects a row (textView1 selects all), textView2 deletes the
 * selected menus (their songs stay in the library), a long press drags a row to reorder them.
 */
class ManageSongMenuActivity : BaseActivity<HomeViewModel, ActivityManageSongMenuBinding>() {

    /**
     * Each row shows its selected mark from isSelect, the menu name and the number of songs in
     * songList.
     */
    private class MenuAdapter :
        BaseAdapter<SongMenuData, ItemManageSongMenuBinding>(R.layout.item_manage_song_menu), DraggableModule {
        override fun convert(holder: BaseDataBindingHolder<ItemManageSongMenuBinding>, item: SongMenuData) {
            holder.dataBinding?.run {
                ivSelect.isSelected = item.songMenu.isSelect
                nameView.text = item.songMenu.name
                countView.text = "${item.songList.size}首"
            }
        }
    }

    private val adapter = MenuAdapter()

    /**
     * This is recomputed from the adapter's data on every read, so it reflects the latest taps and
     * deletions.
     */
    private val selectList get() = adapter.data.filter { it.songMenu.isSelect }

    override fun layoutId() = R.layout.activity_manage_song_menu

    override fun showTitleBar() = false

    override fun initView() {
        binding.recyclerView.adapter = adapter
        adapter.draggableModule.isDragEnabled = true
        viewModel.loadSongMenuList()
    }

    override fun initListener() {
        binding.textView1.setOnClickListener {
            // The label decides the action: "全选" selects every row, and any other label clears
            // them all.
            val isAll = binding.textView1.text.toString() == "全选"
            adapter.data.forEach { it.songMenu.isSelect = isAll }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            updateSelectText()
        }
        adapter.setOnItemClickListener { position: Int ->
            adapter.getItem(position).songMenu.apply { isSelect = !isSelect }
            adapter.notifyItemChanged(position)
            updateSelectText()
        }
        binding.textView2.setSingleClick { delete() }
        binding.textView4.setSingleClick { finish() }
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}

            // Positions are rewritten once, when the drag ends, not on every move step.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) = savePositions()
        })
    }

    private fun delete() {
        val list = selectList
        if (list.isEmpty()) {
            Toaster.show("请选择要删除的歌单")
            return
        }
        lifecycleScope.launch {
            SongMenuManager.delete(list)
            // The same objects are removed from the adapter after the database delete; the whole
            // list is refreshed because the removed rows may be scattered.
            adapter.data.removeAll(list)
            adapter.notifyDataSetChanged()
            updateSelectText()
            postEvent("songMenuUpdate")
        }
    }

    /**
     * The menus keep their positions as a set, handed out again in the order the rows now show:
     * highest first, as the menus are listed, or lowest first when they are listed oldest first.
     */
    private fun savePositions() {
        // Example: rows A, B, C holding positions 3, 7, 5 get the sorted set 7, 5, 3, so A=7, B=5,
        // C=3. With songMenuSortOrder 1 it becomes 3, 5, 7. The values stay the same set; only
        // their holders change.
        val positions = adapter.data.map { it.songMenu.position }.sortedDescending()
            .let { if (songMenuSortOrder == 1) it.reversed() else it }
        adapter.data.forEachIndexed { i, menu -> menu.songMenu.position = positions[i] }
        // The copies are stored with isSelect false so the screen's selection is not saved. They
        // carry the positions just written onto the originals.
        val menus = adapter.data.map { it.songMenu.copy(isSelect = false) }
        lifecycleScope.launch {
            SongMenuManager.update(menus)
            postEvent("songMenuUpdate")
        }
    }

    private fun updateSelectText() {
        val count = selectList.size
        // The label switches to cancel only when every row is selected and there is at least one
        // row; an empty list keeps "全选".
        binding.textView1.text = if (count == adapter.itemCount && count > 0) "取消全选" else "全选"
        binding.textView3.text = "已经选择 $count 个歌单"
    }

    override fun handleEvent(action: String, result: Any) {
        if (action == "loadSongMenuList") {
            @Suppress("UNCHECKED_CAST")
            adapter.setList(result as List<SongMenuData>)
            updateSelectText()
        }
    }
}
