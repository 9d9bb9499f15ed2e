package util

import android.content.res.Resources

/** The logger of the test engine's views (utils.Logger's calls) plus the dp-to-pixel helper they use. */
object Logger {
    fun debug(message: String?, tag: String) = utils.Logger.debug(message, tag)

    /** value dp in pixels at the screen's density. */
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
