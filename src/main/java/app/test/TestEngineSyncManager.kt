/*
 * Sends a test's answers to the server through the view model's API, either on request or, when
 * maybeSync is called, once the interval has passed since the last successful sync. maybeSync
 * decides whether to sync. reScheduleSyncApi cancels any pending job and launches a new one in the
 * view model's scope. callSyncApi builds and sends the payload. The isSyncing and lastSyncTime
 * flows carry state between these steps.
 */
package app.test

import androidx.lifecycle.viewModelScope

import com.solralor.testengine.ui.TestEngineActivity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import network.unwrap as checkResponse

import testengine.ui.viewmodel.TestEngineViewModel
import testengine.utils.buildAnswerMap

class TestEngineSyncManager(private val viewModel: TestEngineViewModel) {

    var syncJob: Job? = null
    var syncIntervalMillis: Long = 0L
    val lastSyncTime = MutableStateFlow(0L)
    val lastSyncTimeFlow = lastSyncTime
    val isSyncing = MutableStateFlow(false)

    suspend fun callSyncApi() {
        // Tests with this display type are never synced, so lastSyncTime stays unchanged.
        if (viewModel.utils.testConfig.displayType == TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC) {
            return
        }
        val currentSyncData = viewModel.utils.getSyncUserAnswerModel()
        val answerMap = buildAnswerMap(currentSyncData, viewModel.utils.testConfig.syncMetadata)
        currentSyncData.platform = viewModel.api.getPlatform()
        val syncAllAnswers = viewModel.utils.testConfig.isActiveTest
        currentSyncData.let {
            viewModel.api.syncAnswers(
                viewModel.utils.testConfig.testType,
                syncAllAnswers,
                currentSyncData,
                answerMap
            ).checkResponse()
        }
        // Set only after syncAnswers and checkResponse return without throwing.
        lastSyncTime.value = System.currentTimeMillis()
    }

    fun reScheduleSyncApi(syncInterval: Long) {
        syncJob?.cancel()
        syncJob = viewModel.viewModelScope.launch {
            delay(syncInterval)
            isSyncing.value = true
            try {
                callSyncApi()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the job, as reScheduleSyncApi does, still stops the
                // coroutine.
                throw e
            } catch (e: Exception) {
                // The previous lastSyncTime is kept.
            } finally {
                isSyncing.value = false
            }
        }
    }

    fun maybeSync(force: Boolean) {
        if (isSyncing.value) return
        if (force) {
            reScheduleSyncApi(0)
        } else if (syncIntervalMillis > 0L &&
            System.currentTimeMillis() - lastSyncTimeFlow.value > syncIntervalMillis) {
            reScheduleSyncApi(0)
        }
    }


    /** The sync button: the answers are synced now unless a sync is running (force = true). */
    fun requestSync(force: Boolean) = maybeSync(force)
}
