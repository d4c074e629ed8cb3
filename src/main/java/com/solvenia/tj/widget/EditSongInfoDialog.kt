package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.databinding.DialogEditSongInfoBinding

/**
 * Edits a song's name and singer, shown filled with the current ones; the listener gets both,
 * trimmed, on confirm. A blank name is refused.
 */
class EditSongInfoDialog : BaseDialogFragment<DialogEditSongInfoBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps them. */
    private val name: String by lazy { arguments?.getString("name") ?: "" }
    private val author: String by lazy { arguments?.getString("author") ?: "" }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(name: String, author: String) : this() {
        dialogArgument.putString("name", name)
        dialogArgument.putString("author", author)
    }

    private var listener: ((String, String) -> Unit)? = null

    fun setListener(listener: (songName: String, singerName: String) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_edit_song_info

    override fun getMargin() = 30.dpToPx(requireContext())

    override fun initView() {
        binding.etSongName.setText(name)
        binding.etSingerName.setText(author)
        binding.tvCancel.setSingleClick { dismiss() }
        binding.tvConfirm.setSingleClick {
            val songName = binding.etSongName.text.toString().trim()
            if (songName.isEmpty()) {
                Toaster.show("请输入歌名")
                return@setSingleClick
            }
            dismiss()
            listener?.invoke(songName, binding.etSingerName.text.toString().trim())
        }
    }
}
