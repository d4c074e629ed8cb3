/*
 * The sleep timer shows a fixed list: a default TimeCloseBean first, 10 to 90 minute presets, and
 * a custom row last. select stores the choice in timeCloseData and its start in
 * lastTimeCloseTimestamp. mark then sets the check marks again from the title. The custom row is
 * found by its position (the last index) and by a title starting with CUSTOM; its minutes are
 * remembered in lastCustomTime to prefill the dialog.
 */
package com.solvenia.tj.ui.play

import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.bean.TimeCloseBean
import com.solvenia.tj.constant.lastCustomTime
import com.solvenia.tj.constant.lastTimeCloseTimestamp
import com.solvenia.tj.constant.timeCloseData
import com.solvenia.tj.databinding.ActivityTimeCloseBinding
import com.solvenia.tj.databinding.DialogTimeCloseBinding

/**
 * The sleep timer: stop playback after a chosen time. The choice goes to timeCloseData and its
 * start to lastTimeCloseTimestamp, which the music service checks as it plays.
 */
class TimeCloseActivity : BaseActivity<BaseViewModel, ActivityTimeCloseBinding>() {

    val adapter = object : BaseQuickAdapter<TimeCloseBean, BaseViewHolder>(R.layout.item_time_close) {
        override fun convert(holder: BaseViewHolder, item: TimeCloseBean) {
            holder.setText(R.id.tvTimeTitle, item.title)
            holder.getView<View>(R.id.ivTimeCheck).isSelected = item.isSelect
        }
    }

    override fun layoutId() = R.layout.activity_time_close

    override fun initView() {
        setToolbarTitle("定时关闭")
        // This gives seven rows: default, 10, 20, 30, 60 and 90 minutes, then custom at index 6.
        val list = mutableListOf(TimeCloseBean()) +
            listOf(10, 20, 30, 60, 90).map { TimeCloseBean("${it}分钟", it) } +
            TimeCloseBean(CUSTOM, lastCustomTime)
        findViewById<RecyclerView>(R.id.timeList).adapter = adapter
        adapter.setList(list)
        // The check mark comes back from the stored choice; a title such as "自定义(45分钟)" selects
        // the last row and shows that title on it.
        mark(timeCloseData.title)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The last row always opens the dialog, even if it is already chosen; any other row
            // starts at once.
            if (position == adapter.data.size - 1) showCustomDialog() else select(item.title, item.time)
        }
    }

    /** Starts the timer (0 minutes: off) from now and marks its row. */
    fun select(title: String, minutes: Int) {
        timeCloseData = TimeCloseBean(title, minutes, true)
        // The start is reset on every choice, including off, so picking a preset again counts from
        // now.
        lastTimeCloseTimestamp = System.currentTimeMillis()
        mark(title)
        Toaster.show(if (minutes > 0) "${minutes}分钟后停止播放" else "已关闭定时")
    }

    /** Marks the row of the timer titled title; the last row is the custom one, titled with its minutes. */
    private fun mark(title: String) {
        val custom = title.startsWith(CUSTOM)
        adapter.data.forEachIndexed { index, bean ->
            bean.isSelect = if (index == adapter.data.size - 1) custom else bean.title == title
        }
        // The custom row is renamed to the full title, e.g. "自定义(45分钟)", so it shows the chosen
        // minutes.
        if (custom) adapter.data.last().title = title
        adapter.notifyDataSetChanged()
    }

    private fun showCustomDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogTimeCloseBinding>(layoutInflater, R.layout.dialog_time_close, null, false)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        // The field is prefilled only when a custom time was set before.
        if (lastCustomTime > 0) dialogBinding.timeInput.setText(lastCustomTime.toString())
        dialogBinding.negativeButton.setSingleClick { dialog.dismiss() }
        dialogBinding.root.findViewById<View>(R.id.iconImage).setSingleClick { dialog.dismiss() }
        dialogBinding.positiveButton.setSingleClick {
            // Empty or non-numeric input becomes 0 and is rejected like a negative number; no
            // upper bound is checked.
            val minutes = dialogBinding.timeInput.text.toString().toIntOrNull() ?: 0
            if (minutes <= 0) {
                Toaster.show("请输入分钟数")
                return@setSingleClick
            }
            // The minutes are saved before select so the next dialog prefills them. select gets
            // the title "自定义(N分钟)", which mark recognises by its prefix.
            lastCustomTime = minutes
            select("$CUSTOM(${minutes}分钟)", minutes)
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        const val CUSTOM = "自定义"
    }
}
