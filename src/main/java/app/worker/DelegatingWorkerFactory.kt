package app.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Provider

class DelegatingWorkerFactory(
  private val providers: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator<out ListenableWorker>>>
) : WorkerFactory() {
  // Uses the first registered worker class that is assignable to the requested class name.
  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters
  ): ListenableWorker? = providers.entries
    .firstOrNull { (key) ->
      Class.forName(workerClassName).isAssignableFrom(key)
    }
    ?.value?.get()
    ?.create(workerParameters)
    // null: WorkManager then builds its own workers (e.g. ConstraintTrackingWorker) itself
}
