/*
 * Loads the URL and title from navigation arguments into a WebView that has JavaScript and DOM
 * storage turned on. A custom WebViewClient shows the progress bar in place of the page from each
 * page start until it finishes. It hands links without an http or https scheme to other apps as
 * ACTION_VIEW intents. The view model is not observed, and the toolbar's back arrow navigates up.
 */
package com.allaro.education.ui.general.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import app.faq.FaqViewModel
import app.faq.WebViewFragmentArgs
import app.ui.binding.WebViewBinding
import com.allaro.education.R

class WebViewFragment : BaseFragment<FaqViewModel, WebViewBinding>() {

    override val screenName: String = "webView"
    override val logTag: String = "WebViewFragment"

    val args by navArgs<WebViewFragmentArgs>()

    override fun observeViewModel(owner: LifecycleOwner) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() = dataBinding.run {
        setTitle(args.title)

        // JavaScript is turned on on purpose, which is why the lint warning is suppressed above.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                dataBinding.progressBar.isVisible = false
                dataBinding.webView.isVisible = true
            }

            // This runs again for each new page load and each redirect, so the page is hidden
            // again until the matching onPageFinished.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                dataBinding.progressBar.isVisible = true
                dataBinding.webView.isVisible = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val urlString = request?.url?.toString()

                // Links that are not web pages are handed to another app
                if (urlString != null && !urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                    // Any failure, such as no installed app handling the scheme, is ignored, but
                    // the link is still marked as handled, so the WebView never tries to load it.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        view!!.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    return true
                }
                return false
            }
        }
        // The client is set before loading, so its callbacks already handle the first page.
        webView.loadUrl(args.url)

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_web_view
}
