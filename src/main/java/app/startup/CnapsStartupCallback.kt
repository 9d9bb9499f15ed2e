package app.startup

/**
 * The app's startup callback, handed to the base application by CnapsApp.startupCallback().
 */
object CnapsStartupCallback
