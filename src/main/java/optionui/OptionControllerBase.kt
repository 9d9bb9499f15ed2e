/*
 * Common base for option controllers: a reset hook plus the interface through which answers are
 * reported.
 */
package optionui

abstract class OptionControllerBase {

    interface OptionAnswerListener {
        fun onOptionAnswered(answer: String)
    }

    abstract fun reset()

}
