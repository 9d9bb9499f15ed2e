package shell

import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.runner.notification.RunListener

/**
 * Test-only, given to surefire as a listener: a device's process always has a default
 * uncaught-exception handler, which Crashlytics' own handler hands each exception on to; the test
 * JVM has none. This one prints the exception, as the JVM does when it has no handler, and keeps it
 * in a queue that tests find among the system properties under this class's name (Robolectric
 * loads the tests' own copy of this class, and Crashlytics stands in front of the handler).
 */
class DefaultUncaughtHandler : RunListener() {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            val kept = ConcurrentLinkedQueue<Throwable>().also { System.getProperties()[javaClass.name] = it }
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                kept.add(e)
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
            }
        }
    }
}
