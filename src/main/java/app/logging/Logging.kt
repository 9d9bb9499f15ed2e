package app.logging

/** Top-level log calls of the test engine; they go to utils.Logger. */
fun logger(message: String, tag: String) = utils.Logger.logTagged(message, tag)

fun logMessage(message: String?) = utils.Logger.logMessage(message)

fun logException(tag: String, throwable: Throwable?) = utils.Logger.logException(tag, throwable)
