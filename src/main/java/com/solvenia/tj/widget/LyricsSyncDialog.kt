// SKELETON (issue 9): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogLyricsSyncBinding

/** Shifts the lyrics: the listener gets the direction (isAdd) and the shift in seconds. */
class LyricsSyncDialog : BaseDialogFragment<DialogLyricsSyncBinding>() {

    private var listener: ((Boolean, Float) -> Unit)? = null

    fun setListener(listener: (isAdd: Boolean, duration: Float) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_lyrics_sync

    override fun initView() {
        TODO("issue 9")
    }
}
