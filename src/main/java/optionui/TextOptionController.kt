/*
 * Holds a text question's state and resets it by clearing the answer EditText found in the
 * container.
 */
package optionui

import android.widget.EditText
import android.widget.LinearLayout
import com.allaro.education.R

class TextOptionController(val container: LinearLayout, val state: TextOptionState) : OptionControllerBase() {
    class TextOptionState {
        var text: String? = null
        var listener: OptionAnswerListener? = null
        var isValid: Boolean = false
        var previousText: String? = null
        var errorMessage : String? = null
    }

    override fun reset() {
        val editText = container.findViewById<EditText>(R.id.answerEditText)
        // Clearing the text also runs any attached AnswerTextWatcher, which records the empty text
        // and reports it as the answer.
        editText.setText("")
    }
}
