/*
 * startTo is the way in: it puts url and title into the intent. initView turns the title into the
 * toolbar text and the url into WebFragment's argument.
 */
package com.solvenia.tj.ui.web

import android.content.Context
import androidx.core.os.bundleOf
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityWebBinding

/** Shows a web page (extras url and title) in WebFragment. */
class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {

    override fun layoutId() = R.layout.activity_web

    companion object {
        @JvmStatic
        fun startTo(context: Context?, url: String?, title: String?) {
            context.navigateTo(WebActivity::class.java, "url" to url, "title" to title)
        }
    }

    override fun initView() {
        // A missing title gives an empty toolbar title.
        setToolbarTitle(intent.getStringExtra("title").orEmpty())
        // After the activity is re-created, the fragment manager already holds the WebFragment in
        // webFrame, so this check keeps a second one from being added on top.
        if (supportFragmentManager.findFragmentById(R.id.webFrame) == null) {
            val fragment = WebFragment()
            fragment.arguments = bundleOf("url" to intent.getStringExtra("url"))
            supportFragmentManager.beginTransaction().replace(R.id.webFrame, fragment).commit()
        }
    }
}
