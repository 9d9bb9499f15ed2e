/*
 * Checks an EditText after each edit. The text is stored in the TextFieldController's state, or
 * the field is reset to the default text when the text fails the pattern. Only afterTextChanged
 * acts, and only while the state's enabled flag is false.
 */
package app.optiongrid

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

/**
 * Validates input against an optional pattern and updates controller state.
 */
class PatternTextWatcher(
    private val controller: TextFieldController,
    private val defaultText: String,
    private val pattern: Pattern?,
    private val editText: EditText,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!controller.state.enabled) {
            val value = s?.toString() ?: ""
            // Skipping the default text stops the reset below from looping, because setText fires
            // this watcher again.
            if (value == defaultText) return

            // A null pattern accepts any text.
            if (pattern != null && !pattern.matcher(value).matches()) {
                editText.setText(defaultText)
            } else {
                controller.state.text = value
                controller.state.javaClass
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
