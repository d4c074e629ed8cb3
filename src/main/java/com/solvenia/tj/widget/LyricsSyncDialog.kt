package com.solvenia.tj.widget

import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogLyricsSyncBinding

/**
 * Shifts the lyrics: a time in seconds (0 to 10, in steps of 0.5) and a direction. The listener
 * gets isAdd (true for "歌词延后": each line comes that much later; false for "歌词提前") and the
 * shift in seconds.
 */
class LyricsSyncDialog : BaseDialogFragment<DialogLyricsSyncBinding>() {

    private var listener: ((Boolean, Float) -> Unit)? = null

    private var duration = STEP

    fun setListener(listener: (isAdd: Boolean, duration: Float) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_lyrics_sync

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        showDuration()
        binding.tvMinus.setOnClickListener { duration = (duration - STEP).coerceAtLeast(0f); showDuration() }
        binding.tvPlus.setOnClickListener { duration = (duration + STEP).coerceAtMost(MAX); showDuration() }
        binding.tvBackward.setSingleClick { choose(true) }
        binding.tvForward.setSingleClick { choose(false) }
    }

    private fun showDuration() {
        binding.tvDuration.text = "${duration}秒"
    }

    private fun choose(isAdd: Boolean) {
        dismiss()
        listener?.invoke(isAdd, duration)
    }

    private companion object {
        const val STEP = 0.5f
        const val MAX = 10f
    }
}
