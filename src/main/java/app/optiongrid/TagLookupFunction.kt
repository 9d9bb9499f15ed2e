package app.optiongrid

import android.view.View
import qg.s_2

/**
 * Hands the controller's tagMap and the view's tag to s_2.C1.
 */
class TagLookupFunction(private val controller: ChoiceGridController) : Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        return s_2.C1(controller.tagMap, view.tag)
    }
}
