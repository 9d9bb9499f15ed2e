/*
 * Builds one WorkManager worker of type T from its parameters.
 */
package app.worker

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerCreator<out T : ListenableWorker> {
  fun create(workerParameters: WorkerParameters): T
}
