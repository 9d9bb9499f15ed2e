package app.optiongrid

import android.widget.LinearLayout

class TextFieldController(
    layout: LinearLayout,
    val state: TextFieldState
) : Section() {

    /** The answer key's form: the student's answer beside the key (see AnswerKeyBinding). */
    constructor(layout: LinearLayout, builder: Builder) : this(layout, TextFieldState().also {
        it.text = builder.answer
        it.enabled = builder.showResult
    })

    /** What the answer key's numeric answer is drawn from. */
    class Builder {
        @JvmField
        var regex: String? = null
        @JvmField
        var answer: String? = null
        @JvmField
        var correctAnswer: String? = null
        @JvmField
        var showResult = false
    }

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
