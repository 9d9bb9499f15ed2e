/*
 * Holds a web view screen's title and URL arguments and rebuilds them from a navigation Bundle,
 * using the built-in defaults for any missing key.
 */
package app.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val title: String? = "FAQ's",
    val url: String = "https://cdn.example/instructions/faqs.html"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {

            // The class loader is set before reading so the bundle can unmarshal its contents.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // If the title key is present but holds null, the title stays null, because the title
            // is nullable.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else "FAQ's"

            // Unlike the title, a url key holding null throws instead of falling back to the
            // default.
            val url = if (bundle.containsKey("url")) {
                bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                "https://cdn.example/instructions/faqs.html"
            }

            return WebViewFragmentArgs(title, url)
        }
    }
}
