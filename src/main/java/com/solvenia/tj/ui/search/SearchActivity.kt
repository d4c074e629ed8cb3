// SKELETON (issue 10): bodies to write
package com.solvenia.tj.ui.search

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivitySearchBinding

/** Searches videos to extract music from (extra keyword). */
class SearchActivity : BaseActivity<BaseViewModel, ActivitySearchBinding>() {

    override fun layoutId() = R.layout.activity_search

    override fun initView() {
        TODO("issue 10")
    }
}
