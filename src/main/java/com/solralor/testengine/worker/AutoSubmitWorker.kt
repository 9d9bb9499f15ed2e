/*
 * Submits a saved exam attempt in the background once a scheduled delay has passed.
 * WorkRequestFactory builds a delayed one-time request carrying the test ids, type and name, and
 * WorkerFactory creates the worker with its repository, optional notification builder and tracker.
 * doWork loads the stored answers and the paper, then submits them through submitExam, which also
 * sends an analytics event. Last, doWork posts a notification. The request builder and doWork
 * share the companion object's input keys.
 */
package com.solralor.testengine.worker

import android.content.Context
import analytics.AppAnalyticsTracker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import app.analytics.EventAttributeKey
import app.exam.model.SubmitResponse
import app.worker.WorkerCreator
import com.solralor.notifications.models.NotificationData
import com.solralor.testengine.models.Paper
import exam.ExamRepository
import testengine.utils.buildSubmitParams
import testengine.utils.isNetworkAvailable
import androidx.collection.ArrayMap
import notifications.NotificationBuilder
import javax.inject.Provider
import java.util.concurrent.TimeUnit

class AutoSubmitWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val dataManager: ExamRepository,
    private val notificationBuilder: NotificationBuilder?,
    private val analyticsTracker: AppAnalyticsTracker
) : CoroutineWorker(context, workerParams) {

    /**
     * A missing id or type throws from the non-null assertions before anything loads. Missing
     * paper, missing stored answers or no network all end in failure rather than retry, so
     * WorkManager does not run this request again.
     */
    override suspend fun doWork(): Result {
        val testId = inputData.getString(TEST_ID)!!
        val deliveryId = inputData.getString(DELIVERY_ID)!!
        val testType = inputData.getString(TEST_TYPE)!!
        val submitResponse = dataManager.getSyncUserModelOfParticularTest(testId, deliveryId)
        val paper = dataManager.getPaper(testId, deliveryId)
        return if (paper == null || submitResponse == null) {
            Result.failure()
        } else if (!context.isNetworkAvailable()) {
            Result.failure()
        } else {
            // Any exception from submitExam yields retry, and WorkManager runs the job again under
            // its backoff policy. A retry starts over from submitAnswers.
            try {
                submitExam(testType, paper, submitResponse)
            } catch (e: Exception) {
                return Result.retry()
            }
            try {
                // The test name becomes the notification title. If the name is missing or showing
                // fails, the catch falls through to success.
                val testName = inputData.getString(TEST_NAME)!!
                val message =
                    NotificationData(title = testName, message = "Auto-Submit successful")
                notificationBuilder?.showNotification(message)
                return Result.success()
            } catch (e: Exception) {
                // A failed notification doesn't undo the submission
            }
            Result.success()
        }
    }

    suspend fun submitExam(
        testType: String,
        paper: Paper,
        submitResponse: SubmitResponse
    ) {
        // Stamps the stored answers before sending; a null packageId is sent as an empty string.
        submitResponse.examCategory = testType
        submitResponse.packageId = paper.packageId ?: ""
        submitResponse.examModelId = paper.examModelId
        submitResponse.platform = dataManager.getPlatform()
        submitResponse.submitType = "frontend_job"
        dataManager.submitAnswers(
            testType,
            true,
            submitResponse,
            submitResponse.buildSubmitParams(null)
        )
        // This runs only after submitAnswers returns without throwing, so both calls have
        // completed before the event is sent.
        dataManager.submitTestAndGetNextPaperInExam(
            paper.groupTestId,
            paper.groupDeliveryId,
            paper.testId,
            paper.deliveryId,
        )
        val map = ArrayMap<EventAttributeKey, Any?>()
        map[EventAttributeKey("test_id")] = paper.testId
        map[EventAttributeKey("deliver_id")] = paper.deliveryId
        map[EventAttributeKey("exam_name")] = paper.examName
        map[EventAttributeKey("screen_name")] = "testSummaryScreen"
        map[EventAttributeKey("exam_state")] = "exam_submitted"
        map[EventAttributeKey("feature_name")] = "scheduleTest"
        map[EventAttributeKey("test_type")] = "Active"
        map[EventAttributeKey("submit_type")] = "frontend_job"
        analyticsTracker.sendEvent("Test Attempted", map)
    }

    class WorkerFactory constructor(
        private val context: Context,
        private val testEngineDataManager: ExamRepository,
        private val notificationBuilder: Provider<NotificationBuilder?>,
        private val analyticsTracker: AppAnalyticsTracker
    ) : WorkerCreator<ListenableWorker> {
        /**
         * get() is called once per worker, so each worker keeps whatever the provider supplies at
         * creation, possibly null.
         */
        override fun create(params: WorkerParameters): ListenableWorker {
            return AutoSubmitWorker(
                context,
                params,
                testEngineDataManager,
                notificationBuilder.get(),
                analyticsTracker
            )
        }
    }

    object WorkRequestFactory {
        fun buildRequest(
            testId: String, testName: String, deliveryId: String, testType: String, waitTimeMillis: Long,
            tag: String,
        ): OneTimeWorkRequest {
            // doWork reads these values back under the same keys.
            val data = Data.Builder()
                .put(TEST_ID, testId)
                .put(DELIVERY_ID, deliveryId)
                .put(TEST_TYPE, testType)
                .put(TEST_NAME, testName)
                .build()
            // The work waits for both the delay and a connected network; the tag lets callers find
            // or cancel it.
            return OneTimeWorkRequest.Builder(AutoSubmitWorker::class.java)
                .setInputData(data)
                .addTag(tag)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInitialDelay(waitTimeMillis, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    companion object {
        private const val TEST_ID = "testId"
        private const val DELIVERY_ID = "deliveryId"
        private const val TEST_TYPE = "testType"
        private const val TEST_NAME = "testName"
    }
}
