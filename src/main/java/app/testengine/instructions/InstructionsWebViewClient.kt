package app.testengine.instructions

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solralor.testengine.ui.instructions.InstructionsFragment

/** Keeps the instructions WebView on the paper's instruction page and hides the progress bar once it has loaded. */
class InstructionsWebViewClient(
    private val url: String,
    private val fragment: InstructionsFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.dataBinding.progressBar.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(this.url)
        return true
    }
}
