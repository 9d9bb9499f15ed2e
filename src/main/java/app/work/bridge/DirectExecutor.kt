/*
 * Single-instance Executor that runs each command immediately on the calling thread.
 */
package app.work.bridge

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String {
        return "DirectExecutor"
    }
}
