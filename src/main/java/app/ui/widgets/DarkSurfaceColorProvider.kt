/*
 * Supplies one fixed color, parsing its hex string again on every call.
 */
package app.ui.widgets

import android.graphics.Color

object DarkSurfaceColorProvider: () -> Int {
    override fun invoke(): Int = Color.parseColor("#212226")
}
