package app.optiongrid

import android.widget.LinearLayout

class TextFieldController(
    layout: LinearLayout,
    val state: TextFieldState
) : Section() {

    /**
     * Text fields start null; enabled starts false, so PatternTextWatcher processes input
     * immediately.
     */
    class TextFieldState {
        var label: String? = null
        var hint: String? = null
        var text: String? = null
        var enabled: Boolean = false
    }
}
