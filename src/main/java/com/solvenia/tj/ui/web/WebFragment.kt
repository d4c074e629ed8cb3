/*
 * Sets up a WebView with JavaScript and DOM storage and loads the url argument in initView. The
 * chrome client drives a progress bar, and the back button walks the page history before it closes
 * the activity.
 */
package com.solvenia.tj.ui.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.databinding.FragmentWebBinding

/** A web page in a WebView (WebActivity's content): the argument url, its load progress, back through its history. */
class WebFragment : BaseFragment<BaseViewModel, FragmentWebBinding>() {

    override fun layoutId() = R.layout.fragment_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links open in this page, not in a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.loadingProgress.progress = newProgress
                // The bar shows until loading reaches 100; for example, 40 shows it and 100 hides
                // it.
                binding.loadingProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // A missing or empty url loads nothing and leaves the page blank.
        arguments?.getString("url")?.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
    }

    override fun initListener() {
        binding.backButton.setSingleClick {
            // History comes first: after two links are followed, two taps go back and the third
            // finishes the activity.
            if (binding.webView.canGoBack()) binding.webView.goBack() else activity?.finish()
        }
    }
}
