/*
 * Callbacks for a changed grid answer string and for clearing it.
 */
package app.gridoption

interface GridOptionListener {

    fun onAnswerSelected(answer : String?)
    fun onClear()
}
