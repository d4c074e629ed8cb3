package com.solvenia.tj.ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.base.BaseActivity
import com.common.frame.extension.addFragment
import com.solvenia.tj.R
import com.solvenia.tj.adapter.SelectVideoListAdapter
import com.solvenia.tj.adapter.SelectVideoTabAdapter
import com.solvenia.tj.databinding.ActivitySelectVideoBinding
import com.solvenia.tj.databinding.PopupSelectVideoBinding

/**
 * Picks a video: page 0 takes a link, page 1 lists the device's videos (extra position: the page to
 * open, 1 when missing; extra showFolder: open the folder list at once). Tapping the selected
 * videos tab again opens the folder list; a folder picked there narrows the list and names the tab.
 */
class SelectVideoActivity : BaseActivity<VideoViewModel, ActivitySelectVideoBinding>() {
    private val tabAdapter = SelectVideoTabAdapter(mutableListOf("链接提取", "全部视频"))
    private val allVideoFragment = AllVideoFragment()
    private var folderPopup: PopupWindow? = null

    override fun layoutId() = R.layout.activity_select_video

    override fun getPageName() = "选择视频"

    override fun initView() {
        setToolbarTitle("选择视频")
        binding.tabList.adapter = tabAdapter
        binding.viewPager.addFragment(this, listOf(LinkVideoFragment(), allVideoFragment), false)
        val position = (intent.extras?.get("position") as? Int ?: 1).coerceIn(0, 1)
        tabAdapter.setSelect(position)
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun initListener() {
        tabAdapter.setOnItemClickListener { position ->
            if (position == 1 && tabAdapter.position == 1) {
                showFolders()
            } else {
                binding.viewPager.currentItem = position
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter.setSelect(position)
            }
        })
        if (intent.extras?.get("showFolder") == true) {
            allVideoFragment.onLoaded = { showFolders() }
        }
    }

    /** The folder list under the tabs; nothing while the videos are not read yet. */
    fun showFolders() {
        allVideoFragment.onLoaded = null
        val folders = allVideoFragment.folders.takeIf { it.isNotEmpty() } ?: return
        val popup: PopupSelectVideoBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_select_video, null, false)
        val window = PopupWindow(popup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val listAdapter = SelectVideoListAdapter()
        listAdapter.setList(folders)
        listAdapter.setOnItemClickListener { position ->
            val folder = folders[position]
            allVideoFragment.showFolder(folder)
            tabAdapter.setData(1, folder.folderName)
            window.dismiss()
        }
        popup.recyclerView.adapter = listAdapter
        popup.imageView.setOnClickListener { window.dismiss() }
        folderPopup?.dismiss()
        folderPopup = window
        window.showAsDropDown(binding.tabList)
    }

    override fun onDestroy() {
        folderPopup?.dismiss()
        super.onDestroy()
    }
}
