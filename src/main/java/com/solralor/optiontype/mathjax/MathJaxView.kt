/*
 * Hosts one MathJaxWebView inside a FrameLayout and keeps the text and latex flag it was last
 * given, so content outlives the web view being swapped out. The web view is created at
 * construction, handed back to MathJaxWebView.viewPool on detach when pooling is on, and recreated
 * on the next attach, where the stored content is replayed through setContent. Clicks on the web
 * view are forwarded to this view's performClick.
 */
package com.solralor.optiontype.mathjax

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.solralor.optiontype.R
import listeners.ZoomLevelInfoListener
import app.mathjax.MathJaxWebView

class MathJaxView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_STYLE) {

        companion object {
                const val DEFAULT_STYLE = 0
        }

        private var webView: MathJaxWebView? = null
        private var content: String? = null
        var useMathJaxWebViewPool = true
        private var isLatex = false
        /**
         * Density times 100, truncated: a density of 2.75 gives 275. Because it is lazy, it is
         * first computed inside initWebView during construction.
         */
        private val initialScale by lazy {
                (resources.displayMetrics.density * 100).toInt()
        }

        /**
         * initWebView runs before the styled attributes are read, so the first web view comes from
         * the pool whatever use_mathjax_pool is set to.
         */
        init {
                initWebView()
                context.obtainStyledAttributes(attrs, R.styleable.MathJaxView, 0, 0).run {
                        try {
                                useMathJaxWebViewPool = getBoolean(R.styleable.MathJaxView_use_mathjax_pool, true)
                                isLatex = getBoolean(R.styleable.MathJaxView_is_latex, false)
                        } finally {
                                recycle()
                        }
                }
        }
        fun setZoomLevelInfoListener(zoomLevelInfoListener: ZoomLevelInfoListener?) {
        }

        // Takes a web view from the shared pool when one is available, otherwise creates a new one
        fun initWebView() {
                webView = (
                        MathJaxWebView.viewPool?.run {
                                acquire() ?: MathJaxWebView(context)
                        } ?: MathJaxWebView(context)).also {
                                it.setOnClickListener { performClick() }
                                it.setZoom(100);
                                it.setInitialScale(initialScale)
                                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START))
                        }
        }

        /**
         * Detaches the web view, cancels its pending latex job and drops its render callback
         * before pooling it, so a reused view does not report back into this one. webView is set
         * to null even when there was none, which makes the next onAttachedToWindow build a fresh
         * one.
         */
        fun releaseWebView() {
                webView?.also {
                        removeAllViewsInLayout()
                        it.latexJob?.cancel(null)
                        it.renderedCallback = null
                        MathJaxWebView.viewPool?.release(it)
                }.also {
                        webView = null
                }
        }

        /**
         * When no web view is present the values are only stored, and onAttachedToWindow replays
         * them later. Null content is shown as an empty string.
         */
        fun setContent(content: String?, latex: Boolean) {
                this.content = content
                isLatex = latex
                if (isLatex){
                        webView?.setDisplayLatex(content ?: "")
                }else{
                        webView?.setDisplayText(content ?: "")
                }
        }

        /** Empties the view (a recycled row must not show the previous content). */
        fun clear() = setContent(null, isLatex)

        /** setContent as the answer key's option rows call it. */
        fun render(text: String?, latex: Boolean) = setContent(text, latex)

        override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                if (webView == null) {
                        initWebView()
                        content?.let {
                                setContent(it, isLatex)
                        }
                }
        }

        override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                // With pooling off the web view stays in place, so a later attach finds webView
                // non-null and reuses it as it is.
                if(useMathJaxWebViewPool){
                        releaseWebView()
                }
        }
}
