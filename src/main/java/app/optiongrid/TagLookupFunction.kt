package app.optiongrid

import android.view.View

/**
 * Tells whether the controller's tagMap holds the view's tag.
 */
class TagLookupFunction(private val controller: ChoiceGridController) : Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        return controller.tagMap.contains(view.tag)
    }
}
