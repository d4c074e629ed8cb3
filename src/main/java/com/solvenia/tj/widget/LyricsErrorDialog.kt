// SKELETON (issue 9): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogLyricsErrorBinding

/** Asks what is wrong with the lyrics; the listener gets the chosen type ("歌词不同步" or another). */
class LyricsErrorDialog : BaseDialogFragment<DialogLyricsErrorBinding>() {

    private var listener: ((String) -> Unit)? = null

    fun setListener(listener: (type: String) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_lyrics_error

    override fun initView() {
        TODO("issue 9")
    }
}
