/*
 * Runs doWork and completes the worker's future with its result or the thrown error.
 */
package app.work.bridge

import androidx.work.CoroutineWorker

suspend fun WorkStartCoroutine(worker: CoroutineWorker) {
    try {
        worker.future.set(worker.doWork())
    } catch (exception: Throwable) {
        worker.future.setException(exception)
    }
}
