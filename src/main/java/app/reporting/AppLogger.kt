/*
 * Lets reporting code refer to utils.Logger as AppLogger.
 */
package app.reporting

typealias AppLogger = utils.Logger
