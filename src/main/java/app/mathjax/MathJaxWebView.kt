/*
 * Shows either MathJax-rendered LaTeX or plain HTML inside a WebView that loads bundled asset
 * pages. The current string is kept in latexText, and page scripts pull it through the Bridge
 * interface's getHtmlBody. Two lazy Deferreds each load one page on first await, and each installs
 * a client that resumes the waiting coroutine when the page finishes. Each display request cancels
 * the previous latexJob, waits for a page, and injects a script. LaTeX stays hidden until the page
 * calls rendered(), while plain text is shown as soon as its script has run.
 */
package app.mathjax

import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import bridge.BridgeConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pool.ViewPool

class MathJaxWebView(context: Context) : WebView(context) {

    /**
     * Page scripts read this through getHtmlBody, and comparing a new string with it lets a
     * repeated request skip rerendering.
     */
    private var latexText: String

    /**
     * This is set when the MathJax page starts loading, and from then on setDisplayText writes
     * into that page instead of loading the default one.
     */
    private var mathJaxLoaded = false
    /**
     * Main dispatcher keeps view and WebView calls on the UI thread; SupervisorJob stops a
     * cancelled or failed child from cancelling the others.
     */
    private val scope: CoroutineScope

    private val mathJaxReady: Deferred<Unit>
    private val defaultReady: Deferred<Unit>

    companion object {
        @JvmField
        var viewPool: ViewPool<MathJaxWebView>? = null
    }
    var renderedCallback: (() -> Unit)? = null

    private val defaultScale = 100
    var allowScroll: Boolean = false
        set(value) {
            field = value
            setHorizontalScrollBarEnabled(value)
        }
    private val gestureDetector: GestureDetector
    /**
     * Last requested zoom, which the page clients reapply after each page load because a new
     * document starts without the body style.
     */
    private var zoomPercent: Int

    private class DefaultPageClient(
        val continuation: Continuation<Unit>,
        val proj: MathJaxWebView
    ) :
        WebViewClient() {
        /**
         * Resumes the coroutine awaiting this page, then applies the stored zoom to the freshly
         * loaded document.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            continuation.resume(Unit)
            proj.setZoom(proj.zoomPercent)
        }
    }

    private class LatexPageClient(
        val continuation: Continuation<Unit>,
        val proj: MathJaxWebView
    ) :
        WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {

            super.onPageFinished(view, url)
            continuation.resume(Unit)
            proj.setZoom(proj.zoomPercent)
        }
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.blockNetworkLoads = false
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        // Registers this view as Bridge, so page scripts can call getHtmlBody and rendered.
        addJavascriptInterface(this, "Bridge")
        addJavascriptInterface(BridgeConfig(), "BridgeConfig")
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        latexText = ""
        // Both pages are loaded only when first awaited
        mathJaxReady = scope.async(start = CoroutineStart.LAZY) {
            mathJaxLoaded = true
            // Suspends until LatexPageClient's onPageFinished resumes it.
            suspendCoroutine<Unit> { continuation ->
                webViewClient = LatexPageClient(continuation, this@MathJaxWebView)
                loadUrl("file:///android_asset/MathJaxAndroid/mathjax_android.html")
            }
        }
        defaultReady = scope.async(start = CoroutineStart.LAZY) {
            suspendCoroutine<Unit> { continuation ->
                webViewClient = DefaultPageClient(continuation, this@MathJaxWebView)
                loadUrl("file:///android_asset/MathJaxAndroid/default.html")
            }
        }
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                performClick()
                return super.onSingleTapConfirmed(e)
            }
        })
        zoomPercent = defaultScale
    }

    /**
     * The detector sees each event first, so a confirmed single tap calls performClick, while
     * normal WebView touch handling still runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun isLongClickable(): Boolean {
        return false
    }

    @JavascriptInterface
    fun getHtmlBody() = latexText

    // Called from the page script once the LaTeX has been rendered
    @JavascriptInterface
    fun rendered() {
        // JavascriptInterface calls arrive off the UI thread, so launching in the Main-bound scope
        // moves the visibility change and callback onto it.
        scope.launch {
            visibility = View.VISIBLE
            renderedCallback?.invoke()
        }
    }

    /**
     * Suspends until evaluateJavascript reports completion, and the returned value is discarded.
     */
    private suspend fun evaluateScript(script: String) {
        suspendCoroutine<Unit> { continuation ->
            evaluateJavascript(script, EvaluateCallback<String>(continuation))
        }
    }

    var latexJob: Job? = null
    fun setDisplayLatex(laTexString: String) {
        // Repeating the current string only fires renderedCallback; a new string hides the view
        // until the page calls rendered().
        if (latexText == laTexString) {
            renderedCallback?.invoke()
            return
        }
        latexText = laTexString
        visibility = View.INVISIBLE
        latexJob?.cancel()
        latexJob = scope.launch {
            mathJaxReady.await()
            evaluateScript("(function(){changeLatexText(Bridge.getHtmlBody())})();")
        }
    }

    fun setDisplayText(normalString: String) {
        // Unlike setDisplayLatex, an unchanged string returns without invoking renderedCallback.
        if (latexText == normalString) return
        latexText = normalString

        // Once the MathJax page has started loading, plain text goes into it too; before that, the
        // default page is loaded and used.
        val readyCoroutine = if (mathJaxLoaded) mathJaxReady else defaultReady
        latexJob?.cancel()
        latexJob = scope.launch {
            readyCoroutine.await()
            evaluateScript("(function(){document.getElementById('math').innerHTML = Bridge.getHtmlBody()})();")
            visibility = View.VISIBLE
            renderedCallback?.invoke()
        }
    }

    fun setOnRenderedListener(callback: (() -> Unit)?) {
        renderedCallback = callback
    }

    /**
     * Stored first so later page loads reapply it; for example, 150 sets the body zoom to '150%'.
     */
    fun setZoom(size: Int) {
        zoomPercent = size
        evaluateJavascript("(function(){document.body.style.zoom = '${size}%'})();") {
        }
    }
}
