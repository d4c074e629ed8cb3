package com.solvenia.tj.widget

import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.SimpleAdapter
import com.solvenia.tj.R
import com.solvenia.tj.constant.getSortOrder
import com.solvenia.tj.databinding.DialogSetSongSortBinding
import com.solvenia.tj.databinding.ItemSetSongSortBinding

/** Picks a song sort order (see getPlaySort); the listener gets the chosen one. */
class SetSongSortDialog : BaseDialogFragment<DialogSetSongSortBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps it. */
    private val sortOrder: Int by lazy { arguments?.getInt("sortOrder") ?: 0 }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(sortOrder: Int) : this() {
        dialogArgument.putInt("sortOrder", sortOrder)
    }

    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (sortOrder: Int) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_set_song_sort

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        // The rows are the labels getSortOrder reads, row i being sort order i; the current one is ticked.
        val adapter = SimpleAdapter<String, ItemSetSongSortBinding>(
            2, R.layout.item_set_song_sort,
            mutableListOf("从新到旧排序", "从旧到新排序", "按歌手名A-Z排序", "按歌曲名A-Z排序")
        )
        adapter.position = sortOrder
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position: Int ->
            listener?.invoke(getSortOrder(adapter.getItem(position)))
            dismiss()
        }
    }
}
