/*
 * Turns a row view into the optionId of the Option stored as its tag.
 */
package app.optiongrid

import android.view.View
import testengine.options.Option

object OptionFromTagFunction : Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        // Throws when the tag is null or is not an Option.
        val opt = view.tag as Option
        return opt.optionId
    }
}
