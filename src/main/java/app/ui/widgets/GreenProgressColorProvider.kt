/*
 * Supplies one fixed color, parsing its hex string again on every call.
 */
package app.ui.widgets

import android.graphics.Color

object GreenProgressColorProvider: () -> Int {
    override fun invoke(): Int = Color.parseColor("#CC1EC500")
}
