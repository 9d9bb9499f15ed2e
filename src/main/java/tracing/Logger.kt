package tracing

/** Same loggers as in package logging. */
typealias Logger = logging.Logger
typealias AppLogger = utils.Logger
