/*
 * Passes grid answer selections to the owning controller's answer listener, sending an empty
 * string when the answer is null.
 */
package optionui

import app.gridoption.GridOptionListener

class GridAnswerListener(val owner: GridOptionController) : GridOptionListener {
    override fun onAnswerSelected(answer: String?) {
        owner.state.listener?.let { it.onOptionAnswered(answer ?: "") }
    }

    override fun onClear() {
        // No-op
    }
}
