/*
 * Handles the submit button tap: it submits the exam, has the repository submit the test and fetch
 * the next paper, sends that response on submitChannel, then records a "Test Attempted" analytics
 * event. Any exception in these steps goes to handleError with true instead of being thrown.
 */
package app.testengine.examsubmit

import androidx.collection.ArrayMap
import app.analytics.EventAttributeKey
import app.base.utils.trySendCatching

internal suspend fun ExamSubmitViewModel.submitButtonClicked() {
    try {
        // If submitExam throws, the repository call, the channel send and the analytics event are
        // all skipped.
        submitExam()
        val paperResponse2 = examRepository.submitTestAndGetNextPaperInExam(
            paper.groupTestId,
            paper.groupDeliveryId,
            paper.testId,
            paper.deliveryId
        )

        submitChannel.trySendCatching(paperResponse2)
        //Analytics
        val examlPair = paper
        // Apart from the paper's test id, delivery id and exam name, every attribute value is a
        // fixed string.
        val eventAttributes = ArrayMap<EventAttributeKey, String>()
        eventAttributes[EventAttributeKey("test_id")] = examlPair.testId
        eventAttributes[EventAttributeKey("deliver_id")] = examlPair.deliveryId
        eventAttributes[EventAttributeKey("exam_name")] = examlPair.examName
        eventAttributes[EventAttributeKey("feature_name")] = "scheduleTest"
        eventAttributes[EventAttributeKey("screen_name")] = "directSubmitScreen"
        eventAttributes[EventAttributeKey("exam_state")] = "exam_submitted"
        eventAttributes[EventAttributeKey("submit_type")] = "force_manual_submit"
        eventAttributes[EventAttributeKey("test_type")] = "Active"
        sessionStore.sendEvent(
            "Test Attempted",
            eventAttributes
        )
    } catch (ex: Exception) {
        handleError(ex, true)
    }

}
