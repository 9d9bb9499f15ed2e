package shell

import org.junit.runner.notification.RunListener

/**
 * Test-only, given to surefire as a listener: a device's process always has a default
 * uncaught-exception handler, which Crashlytics' own handler hands each exception on to; the test
 * JVM has none. This one prints the exception, as the JVM does when it has no handler.
 */
class DefaultUncaughtHandler : RunListener() {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
            }
        }
    }
}
