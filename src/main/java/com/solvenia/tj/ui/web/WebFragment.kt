// SKELETON (issue 12): bodies to write
package com.solvenia.tj.ui.web

import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentWebBinding

/** A web page in a WebView (WebActivity's content). */
class WebFragment : BaseFragment<BaseViewModel, FragmentWebBinding>() {

    override fun layoutId() = R.layout.fragment_web

    override fun initView() {
        // issue 12: the page is built here (no TODO() so that the screen that holds it still opens).
    }
}
