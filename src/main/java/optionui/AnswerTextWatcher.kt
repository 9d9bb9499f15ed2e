/*
 * Keeps an EditText's text within an optional regex pattern and passes each accepted change to the
 * controller's answer listener. The controller's state.previousText holds the last accepted value
 * between calls. Empty text is always accepted.
 */
package optionui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

class AnswerTextWatcher(val controller: TextOptionController, val pattern: Pattern?,val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        val newText = s?.toString() ?: ""
        if (newText == controller.state.previousText) return
        // Reject input that does not match the pattern and restore the previous text
        if (newText.isNotEmpty() && pattern != null && !pattern.matcher(newText).matches()) {
            // setText calls afterTextChanged again with the old text, and the equality check above
            // ends that call early.
            editText.setText(controller.state.previousText)
            editText.setSelection(editText.length())
            return
        }
        controller.state.previousText = newText
        controller.state.listener?.let { it.onOptionAnswered(newText) }
    }
}
