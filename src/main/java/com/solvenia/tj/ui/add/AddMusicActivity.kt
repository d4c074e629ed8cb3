/*
 * A screen of entry points only: the base activity's hooks set the title, load a banner into
 * cardLayout and wire each row to the page that does the work, so nothing here reads or stores
 * music itself. The three rows for the device's files navigate only from the callback of the
 * storage permission check, while the search row and the link button open their pages at once.
 */
package com.solvenia.tj.ui.add

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.databinding.ActivityAddMusicBinding
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.ui.search.SearchActivity
import com.solvenia.tj.ui.video.LinkVideoFragment
import com.solvenia.tj.ui.video.SelectVideoActivity

/**
 * Ways to add music: search videos, a video link, the device's videos (all of them or by folder)
 * and a scan of the device's audio. The device's entries ask for the storage permission first.
 */
class AddMusicActivity : BaseActivity<BaseViewModel, ActivityAddMusicBinding>() {

    override fun layoutId() = R.layout.activity_add_music

    override fun getPageName() = "添加音乐"

    override fun initView() {
        setToolbarTitle("添加音乐")
    }

    override fun initData() {
        AdManager.loadBannerAd(this, "BANNER_AD_UNIT_ID", binding.cardLayout)
    }

    override fun initListener() {
        binding.searchLayout.setSingleClick { navigateTo(SearchActivity::class.java) }
        // The link is read from inputEdit at the moment of the tap, so an empty field is passed on
        // as an empty string and LinkVideoFragment.openLink decides what to do with it.
        binding.getMusicText.setSingleClick { LinkVideoFragment.openLink(this, binding.inputEdit.text.toString()) }
        binding.voiceLayout.setSingleClick {
            PermissionManager.requireManageStoragePermission("提取音频") {
                navigateTo(SelectVideoActivity::class.java, "position" to 1)
            }
        }
        binding.folderLayout.setSingleClick {
            PermissionManager.requireManageStoragePermission("提取音频") {
                // Both video rows open SelectVideoActivity with position 1; only this folder row
                // adds showFolder = true.
                navigateTo(SelectVideoActivity::class.java, "position" to 1, "showFolder" to true)
            }
        }
        binding.sdLayout.setSingleClick {
            PermissionManager.requireManageStoragePermission("扫描本机音乐") {
                navigateTo(ScanResultActivity::class.java)
            }
        }
    }
}
