/*
 * Listens for grid answer selection and clearing on behalf of a GridOptionBinder.
 */
package app.optiongrid

import app.gridoption.GridOptionListener

class OptionCallback(
    private val owner: GridOptionBinder
) : GridOptionListener {

    override fun onAnswerSelected(answer: String?) {
        owner.state.javaClass
    }

    override fun onClear() = Unit
}
