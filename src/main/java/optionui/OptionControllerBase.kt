package optionui

abstract class OptionControllerBase {

    interface OptionAnswerListener

    /**
     * Subclasses return their option views to an unanswered state.
     */
    abstract fun reset()

}
