/*
 * A bottom dialog with three buttons. Either choice closes the dialog and then passes its type to
 * the listener. Cancel only closes it.
 */
package com.solvenia.tj.widget

import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogLyricsErrorBinding

/** Asks what is wrong with the lyrics; the listener gets the chosen type ("歌词不同步" or "歌词错误"). */
class LyricsErrorDialog : BaseDialogFragment<DialogLyricsErrorBinding>() {

    /**
     * Stays null until setListener is called; until then, a choice only closes the dialog.
     */
    private var listener: ((String) -> Unit)? = null

    fun setListener(listener: (type: String) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_lyrics_error

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        binding.tvNotSync.setSingleClick { choose("歌词不同步") }
        binding.tvWrong.setSingleClick { choose("歌词错误") }
        // Cancel closes without calling the listener.
        binding.tvCancel.setSingleClick { dismiss() }
    }

    private fun choose(type: String) {
        dismiss()
        listener?.invoke(type)
    }
}
