/*
 * A search starts from the button, the keyboard's search key or a "keyword" extra. The text is
 * trimmed and NetManager.search runs through the view model's request, which fills SearchAdapter
 * and the empty hint. The last keyword is kept for SearchTipsDialog. Taps on a result row or its
 * child views go through onResultItemClick: members open ExtractAudioActivity directly, others get
 * the dialog, whose listener opens it with isFree true.
 */
package com.solvenia.tj.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.SearchAdapter
import com.solvenia.tj.bean.SearchBean
import com.solvenia.tj.constant.isMember
import com.solvenia.tj.databinding.ActivitySearchBinding
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.ui.add.ExtractAudioActivity
import com.solvenia.tj.widget.SearchTipsDialog

/**
 * Searches videos to extract music from (extra keyword: searched at once) through NetManager. A
 * tapped result opens the extract screen for a member; anyone else gets SearchTipsDialog (add a
 * video of the device by hand, or VIP / a reward that unlocks this one). Sliding the page right
 * closes it.
 */
class SearchActivity : BaseActivity<BaseViewModel, ActivitySearchBinding>() {
    private val adapter = SearchAdapter()
    private var keyword = ""

    override fun layoutId() = R.layout.activity_search

    override fun getPageName() = "搜索"

    override fun initView() {
        setToolbarTitle("搜索")
        binding.recyclerView.adapter = adapter
        // The extra is read as any type and kept only if it is a non-blank String; it then also
        // fills the search field.
        val given = intent.extras?.get("keyword") as? String
        if (!given.isNullOrBlank()) {
            binding.searchEdit.setText(given)
            search(given)
        }
    }

    override fun initListener() {
        binding.searchButton.setSingleClick { search(binding.searchEdit.text.toString()) }
        binding.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.text.toString())
            // Returning true only for the search action consumes that key; other editor actions
            // keep their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        adapter.setOnItemClickListener { position -> onResultItemClick(position) }
        adapter.setOnItemChildClickListener { _, _, position -> onResultItemClick(position) }
        binding.slideLayout.setOnSildingFinishListener { finish() }
    }

    private fun search(text: String) {
        val key = text.trim()
        if (key.isEmpty()) {
            Toaster.show("请输入搜索内容")
            return
        }
        // keyword changes only for non-empty input, so the dialog always gets the last real
        // search.
        keyword = key
        viewModel.request({ NetManager.search(key) }) { list ->
            adapter.setList(list)
            // The hint text is set on every result but is visible only when the list is empty,
            // e.g. a search for "abc" with no hits.
            binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyText.text = "没有找到“$key”相关的视频"
        }
    }

    private fun onResultItemClick(position: Int) {
        val item = adapter.getItem(position)
        if (isMember) {
            openExtract(item, false)
        } else {
            SearchTipsDialog("提取搜索到的视频需开通会员，也可以从本地视频手动添加", keyword).apply {
                // This path passes isFree true; when the dialog calls the listener is up to
                // SearchTipsDialog.
                listener = { openExtract(item, true) }
            }.show(this)
        }
    }

    private fun openExtract(item: SearchBean, isFree: Boolean) {
        navigateTo(
            ExtractAudioActivity::class.java,
            "path" to item.videoUrl,
            "songName" to item.title,
            "singerName" to item.author,
            "isLocal" to false,
            "isSearch" to true,
            "isFree" to isFree,
            "originalUrl" to item.videoUrl
        )
    }
}
