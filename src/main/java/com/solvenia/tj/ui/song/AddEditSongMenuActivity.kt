/*
 * Creates a song menu or edits one. With a "data" extra the form is prefilled and save changes
 * that same SongMenuBean; without it, save fills a new one. A picked cover is copied by copyCover,
 * and only the returned path is kept in coverPath, which is what gets stored. Save runs
 * SongMenuManager.insert in lifecycleScope, posts "songMenuUpdate" with the menu, then finishes.
 */
package com.solvenia.tj.ui.song

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.loadImg
import com.common.frame.extension.intentExtras
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongMenuBean
import com.solvenia.tj.databinding.ActivityAddEditSongMenuBinding
import com.solvenia.tj.db.SongMenuManager
import com.solvenia.tj.widget.copyCover
import kotlinx.coroutines.launch

/**
 * Creates a song menu, or edits the one given in extra data (SongMenuBean): name, description and
 * a cover picked from the phone. Saving stores it and posts "songMenuUpdate" with it.
 */
class AddEditSongMenuActivity : BaseActivity<BaseViewModel, ActivityAddEditSongMenuBinding>() {

    private val data: SongMenuBean? by intentExtras("data")

    private var coverPath = ""

    /**
     * A cancelled pick (null uri) or a null result from copyCover leaves coverPath and the shown
     * image unchanged.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyCover(it) }?.let {
            coverPath = it
            binding.coverImage.loadImg(it)
        }
    }

    override fun layoutId() = R.layout.activity_add_edit_song_menu

    override fun showTitleBar() = false

    override fun initView() {
        data?.let {
            binding.nameEdit.setText(it.name)
            binding.descEdit.setText(it.desc)
            // The existing cover is kept unless a new one is picked; an empty path means no cover,
            // so nothing is loaded.
            coverPath = it.coverPath
            if (coverPath.isNotEmpty()) binding.coverImage.loadImg(coverPath)
        }
    }

    override fun initListener() {
        binding.backImage.setSingleClick { finish() }
        binding.coverImage.setSingleClick { pickImage.launch("image/*") }
        binding.saveText.setSingleClick { save() }
    }

    private fun save() {
        val name = binding.nameEdit.text.toString().trim()
        // Only the name is required; the description may be empty.
        if (name.isEmpty()) {
            Toaster.show("请输入歌单名称")
            return
        }
        // An edit changes the passed bean in place; insert is called for both new and edited
        // menus.
        val menu = (data ?: SongMenuBean()).also {
            it.name = name
            it.desc = binding.descEdit.text.toString().trim()
            it.coverPath = coverPath
        }
        lifecycleScope.launch {
            SongMenuManager.insert(menu)
            postEvent("songMenuUpdate", menu)
            // finish waits for the insert and the event, so the screen closes only after the menu
            // is stored.
            finish()
        }
    }
}
