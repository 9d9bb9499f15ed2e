/*
 * WebView client for the instruction page that hides the progress bar when a page finishes and
 * keeps the view pinned to its configured URL.
 */
package sytarel

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.binding.WebViewScreenBinding

import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment

internal class SytarelWebViewClient(
    private val url: String,
    private val fragment: SytarelInstructionFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        (fragment.dataBinding as WebViewScreenBinding).progressBar.setVisibility(View.GONE)
        super.onPageFinished(view, url)
    }

    /**
     * Returning true cancels the requested navigation; the fixed URL is reloaded instead, with
     * cache and history cleared.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.clearCache(true)
        view?.clearHistory()
        view?.loadUrl(this.url)
        return true
    }
}
