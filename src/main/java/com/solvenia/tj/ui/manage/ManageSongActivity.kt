/*
 * Lets the user pick songs from a list, then add them to a song menu or delete them. The list
 * comes from the view model's loadSongList when no SongMenuData extra is passed, or from that
 * menu's songList otherwise. Selection lives in each SongBean's isSelect flag and is read back
 * through adapter.selectList to refresh the select-all and count labels. A delete goes to
 * deleteSongList or deleteSongListFromMenu depending on whether a menu was passed, and the result
 * arrives in handleEvent, which closes the screen. A drag listener renumbers position fields and
 * saves the affected rows through SongManager.
 */
package com.solvenia.tj.ui.manage

import android.os.RemoteException
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.common.frame.base.BaseActivity
import com.common.frame.extension.cancelAnimator
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.ManageSongAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.databinding.ActivityManageSongBinding
import com.solvenia.tj.db.SongManager
import com.solvenia.tj.ui.home.HomeViewModel
import com.solvenia.tj.widget.AddToSongMenuDialog
import player.MusicPlayer

class ManageSongActivity : BaseActivity<HomeViewModel, ActivityManageSongBinding>() {
    override fun layoutId(): Int {

        return R.layout.activity_manage_song
    }

    override fun initData() {}

    override fun showTitleBar(): Boolean {

        return false
    }

    override fun fitsSystemWindows(): Boolean {

        return false
    }

    /**
     * This is null when there is no extra or it is not SongMenuData; null selects the loadSongList
     * path, and otherwise the screen works on this menu's songs.
     */
    private val data by lazy { intent.extras?.get("data")as? SongMenuData }

    lateinit var adapter: ManageSongAdapter
    override fun initView() {
        adapter = ManageSongAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()
        // Dragging starts disabled, so the drag listener below runs only if something enables it.
        adapter.draggableModule.isDragEnabled = false

        if (data == null) {
            viewModel.loadSongList()
        } else {
            // With a menu given, the add-to-menu action is hidden, and the count comes from the
            // passed list, showing 0 when songList is null.
            binding.textView1.visibility= View.GONE
            binding.textView3.text = "共${data?.songList?.size ?: 0}首"
            adapter.setList(data?.songList)
        }

    }

    override fun initListener() {
        binding.textImageView.setSingleClick {
            // Reorders the current rows by ascending position and redraws them; nothing is saved.
            val sortedBy = adapter.data.sortedBy {
                it.position

            }
            adapter.setList(sortedBy)
        }


        binding.textView2.setOnClickListener {
            // The button's label doubles as its state: "全选" selects every row, and any other label
            // clears them all.
            val isAll = binding.textView2.text.toString() == "全选"
            selectAll(isAll)
        }
        binding.textView4.setSingleClick {
            finish()
        }
        //添加到歌单
        binding.textView1.setSingleClick {
            val selectList = adapter.selectList
            if (selectList.isEmpty()) {
                Toaster.show("请选择要添加的歌曲")
            } else {
                AddToSongMenuDialog(selectList).show(this)
            }

        }
        //删除
        binding.textView5.setSingleClick {
            val selectList = adapter.selectList
            // The selection is copied with each isSelect flag cleared, so the beans sent to the
            // view model are unselected; an empty selection only shows a toast.
            val newList = ArrayList<SongBean>(selectList.size)
            selectList.forEach {
                it.isSelect = false
                newList.add(it)
            }
            if (newList.isEmpty()) {
                Toaster.show("请选择要删除的歌曲")
            } else {
                if (data==null){
                    viewModel.deleteSongList(newList)
                }else{
                    // The !! holds because this branch runs only when data is non-null, and the
                    // delete is scoped to that menu's id.
                    viewModel.deleteSongListFromMenu(data!!.songMenu.songMenuId,newList)
                }
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_select) {
                // Toggles from the view's own selected state and mirrors it into the bean before
                // the labels are refreshed.
                val selected = !view.isSelected
                view.isSelected = selected
                adapter.data[position].isSelect = selected
                updateSelectText()
            }
        }

        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // Index where the drag began, compared with the end index to tell the drag direction.
            var startPos = 0
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startPos = pos
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Example with startPos 4 and pos 1: the item at index 4 takes the position value
                // of the item at index 1, indexes 1 to 3 each gain 1, and that item plus those
                // three rows are saved with isSelect cleared before "songUpdate" is posted.
                if (startPos > pos) {
                    //从后往前拖动
                    adapter.data[startPos].apply {
                        position = adapter.getItem(pos).position
                    }
                    val olderList = adapter.data.subList(pos, startPos)

                    olderList.forEach {
                        it.position += 1
                    }

                    olderList.add(0, adapter.data[startPos])
                    val newList = ArrayList<SongBean>(olderList.size)
                    olderList.forEach {
                        it.isSelect = false
                        newList.add(it)
                    }
                    SongManager.update(newList)
                    postEvent("songUpdate")
                } else if (startPos < pos) {
                    //从前往后拖动
                    adapter.data[startPos].apply {
                        position = adapter.getItem(pos).position
                    }
                    // Rows from startPos up to but not including pos each lose 1 from position;
                    // then the item at startPos is appended, and the set is saved and announced as
                    // in the other branch.
                    val olderList = adapter.data.subList(startPos, pos)
                    olderList.forEach {
                        it.position -= 1
                    }
                    olderList.add(adapter.data[startPos])
                    val newList = ArrayList<SongBean>(olderList.size)
                    olderList.forEach {
                        it.isSelect = false
                        newList.add(it)
                    }
                    SongManager.update(newList)
                    postEvent("songUpdate")

                }
            }
        })
    }

    private fun selectAll(isAll: Boolean) {
        adapter.data.forEach { it.isSelect = isAll }
        // Rebinds every row so the select icons show the new flags.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateSelectText()
    }

    private fun updateSelectText() {
        val selectList = adapter.selectList
        binding.textView2.text =
            if (selectList.size == adapter.itemCount) "取消全选" else "全选"
        binding.textView6.text = "已经选择 ${selectList.size} 首歌曲"
    }

    /**
     * Receives view-model results by action name; each result is cast unchecked to the song list
     * type that action delivers.
     */
    override fun handleEvent(action: String, result: Any) {

        when (action) {
            "loadSongList" -> {
                val list = (result as MutableList<SongBean>)

                adapter.setList(list)
                binding.textView3.text = "共${list.size}首"
            }

            "deleteSongList"->{
                val list = (result as List<SongBean>)
                //删除成功
                try {
                    // The deleted songs leave the player queue. With no service this is skipped,
                    // and a failing remote call is only logged before the screen closes.
                    MusicPlayer.service?.run {
                        setQueue(playList.filter { song -> list.none { it.songId == song.songId } })
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                // The screen closes after a library delete whether or not the player queue could
                // be updated.
                finish()
            }
            "deleteSongListFromMenu"->{
                finish()
            }
        }
    }

}
