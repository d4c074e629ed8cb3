package com.solvenia.tj.ui.video

import android.content.ClipboardManager
import android.content.Context
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentLinkVideoBinding
import com.solvenia.tj.ui.add.ExtractAudioActivity

/** SelectVideoActivity's page that takes a video link (pasted, or typed) and opens the extract screen. */
class LinkVideoFragment : BaseFragment<VideoViewModel, FragmentLinkVideoBinding>() {

    override fun layoutId() = R.layout.fragment_link_video

    override fun initListener() {
        binding.clearButton.setSingleClick { binding.linkInput.setText("") }
        binding.pasteButton.setSingleClick {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(requireContext())
            if (text.isNullOrBlank()) Toaster.show("剪贴板里没有内容") else binding.linkInput.setText(text)
        }
        binding.submitButton.setSingleClick { openLink(requireContext(), binding.linkInput.text.toString()) }
    }

    companion object {
        private val URL = Regex("https?://[^\\s，。]+")

        /**
         * Opens the extract screen on the first web address in text (a shared text often has
         * words around the link); without one it only says so.
         */
        fun openLink(context: Context, text: String) {
            val url = URL.find(text)?.value
            if (url == null) {
                Toaster.show("请粘贴正确的视频链接")
                return
            }
            context.navigateTo(ExtractAudioActivity::class.java, "path" to url, "isLocal" to false, "originalUrl" to url)
        }
    }
}
