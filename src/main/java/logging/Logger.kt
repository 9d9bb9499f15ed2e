package logging

/** The test engine's log calls (a message and an optional tag); they go to the app's one logger, utils.Logger. */
object Logger {
    fun log(message: String?, tag: String? = null) = if (tag == null) utils.Logger.log(message) else utils.Logger.debug(message, tag)
    fun logTagged(message: String?, tag: String) = utils.Logger.logTagged(message, tag)
    fun debug(message: String?, tag: String) = utils.Logger.debug(message, tag)
}

typealias AppLogger = utils.Logger
