package testengine.analytics

import analytics.AppAnalyticsTracker
import app.analytics.EventAttributeKey
import app.exam.model.Answer
import app.exam.model.ExamConfig

/**
 * The test engine's analytics: navigation and click events of its screens and the test's own
 * events (exam_started, exam_submitted), each carrying the paper's details.
 */
class TestEngineAnalytics(val analyticsTracker: AppAnalyticsTracker) {

    /** The paper being taken; set by TestEngineActivity. */
    var testDetails: ExamConfig? = null
    /** The screen the events come from (the question binding reads it as the field `source`). */
    @JvmField
    var source: String = "testQuestionScreen"
    var screenName: String
        get() = source
        set(value) { source = value }
    val userAttributes = HashMap<String, String>()
    @JvmField
    val extras = userAttributes

    /** The names the screens call these members under. */
    val eventTracker get() = this
    @JvmField
    val tracker = this
    val userProperties get() = userAttributes
    fun addDefaultParams(params: HashMap<String, String>) = addCommonParams(params)
    var testConfig: ExamConfig?
        get() = testDetails
        set(value) { testDetails = value }
    fun logEvent(eventName: String, submitType: String?) = trackTestAttempted(eventName, submitType)
    fun sendScreenNavigation(from: String, to: String, toAction: String) = sendNavigationEvent(from, to, toAction)

    /** Adds the paper's ids and type to params. */
    fun addCommonParams(params: HashMap<String, String>) {
        testDetails?.let {
            params["testId"] = it.testId
            params["deliveryId"] = it.deliveryId
            params["testType"] = it.testType
            params["examCategory"] = it.examCategory
        }
    }

    fun trackEvent(
        screenName: String, eventType: String, navigationType: String, from: String, to: String,
        action: String, params: Map<String, String>, userAttributes: Map<String, String>
    ) {
        val attributes = HashMap<EventAttributeKey, Any?>()
        (params + userAttributes).forEach { (key, value) -> attributes[EventAttributeKey(key)] = value }
        attributes[EventAttributeKey("screenName")] = screenName
        attributes[EventAttributeKey("navigationType")] = navigationType
        attributes[EventAttributeKey("from")] = from
        attributes[EventAttributeKey("to")] = to
        attributes[EventAttributeKey("action")] = action
        analyticsTracker.sendEvent(eventType, attributes)
    }

    private fun send(navigationType: String, from: String, to: String, toAction: String) {
        val params = HashMap<String, String>()
        addCommonParams(params)
        trackEvent(screenName, "click", navigationType, from, to, toAction, params, userAttributes)
    }

    fun sendNavigationEvent(from: String, to: String, toAction: String) = send("navigation", from, to, toAction)

    fun sendInScreenNavigation(from: String, to: String, toAction: String) = send("inScreenNavigation", from, to, toAction)

    /** A button that leads from one screen to another (the syllabus screen's start / read instructions). */
    fun trackClick(from: String, to: String, toAction: String) = sendNavigationEvent(from, to, toAction)

    fun sendSubNavigationEvent(from: String, to: String, toAction: String) = send("subNavigation", from, to, toAction)

    /** The test's own events: exam_started, exam_submitted (submitType "manual" or "auto"), Test Attempted. */
    fun trackTestAttempted(eventName: String, submitType: String?) {
        val attributes = HashMap<EventAttributeKey, Any?>()
        testDetails?.let {
            attributes[EventAttributeKey("test_id")] = it.testId
            attributes[EventAttributeKey("delivery_id")] = it.deliveryId
            attributes[EventAttributeKey("test_type")] = it.testType
            attributes[EventAttributeKey("test_name")] = it.testName
        }
        submitType?.let { attributes[EventAttributeKey("submit_type")] = it }
        analyticsTracker.sendEvent(eventName, attributes)
    }

    companion object {
        /** Adds the question's number, id and status (and the section, when given) to params. */
        @JvmStatic
        fun addQuestionParams(params: HashMap<String, String>, attempt: Answer?, sectionName: String?) {
            attempt?.let {
                params["questionNumber"] = it.questionNo.toString()
                params["questionId"] = it.questionId
                it.status?.let { status -> params["questionStatus"] = status }
            }
            sectionName?.let { params["sectionName"] = it }
        }
    }
}
