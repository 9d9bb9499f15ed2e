package bridge

import android.webkit.JavascriptInterface

/** The MathJax configuration that mathjax_android.html reads before loading MathJax. */
class BridgeConfig {
    @JavascriptInterface
    fun getConfig(): String = "{\"tex\":{\"inlineMath\":[[\"$\",\"$\"],[\"\\\\(\",\"\\\\)\"]]},\"svg\":{\"fontCache\":\"global\"}}"
}
