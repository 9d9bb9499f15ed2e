/*
 * Collects analytics events and forwards them to Amplitude, Firebase Analytics and AWS Pinpoint,
 * running each send on a background IO scope. For Pinpoint, callers take a mutable attribute map
 * from buildBaseAttributes, add event-specific keys and pass it to sendToPinpoint, which adds
 * identity attributes before recording and submitting. sendEvent instead sends one attribute map
 * to Amplitude as JSON and to Firebase as a Bundle. The advertising id and the Amplitude client
 * are filled in asynchronously, so early events carry the initial id and skip Amplitude.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amplitude.api.AmplitudeClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.EventAttributeKey
import app.user.profile.DeviceIdentity
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.Logger

class AppAnalyticsTracker(private val config: TrackerConfig) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the handler absorbs the
     * failure, so later sends still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + IgnoringExceptionHandler())
    private val deviceInfo = config.deviceInfo
    private val context = config.context
    private val firebaseAnalytics = config.firebaseAnalytics

    /**
     * context, firebaseAnalytics and the deviceInfo used for the platform are copied at
     * construction, and loggerFlow is read only then; pinpointManager, commonAttributes and the
     * deviceInfo used by sendToPinpoint are read on each call.
     */
    class TrackerConfig(val context: Context) {
        var pinpointManager: PinpointManager? = null
        var deviceInfo: DeviceIdentity? = null
        var firebaseAnalytics: FirebaseAnalytics? = null
        var commonAttributes: Map<String, String>? = null
        var loggerFlow: Flow<String>? = null
    }

    private var advertisingId = ""

    init {
        // Falls back to a random id when no advertising id is available
        scope.launch {
            // If this lookup throws, the exception handler absorbs it and advertisingId keeps its
            // initial value.
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(config.context)
            val adId: String? = adInfo.id
            advertisingId = adId ?: UUID.randomUUID().toString()
        }
    }

    /**
     * Each name emitted by loggerFlow builds a new AmplitudeClient; collection starts at once, and
     * the value stays null until the first emission or when no flow is configured.
     */
    private val loggerState: StateFlow<AmplitudeClient?>? = config.loggerFlow
        ?.map { name -> AmplitudeClient(name) }
        ?.stateIn(scope, SharingStarted.Eagerly, null)

    private var lastAction = ""
    private var sessionMetadata: Map<Any, Any>? = null
    private var timeSpentFeatures: List<String> = emptyList()

    /**
     * The platform falls back to android when no DeviceIdentity is set, and commonAttributes are
     * added last.
     */
    fun buildBaseAttributes(): RequestHeaders {
        val attributes = RequestHeaders(
            context, deviceInfo?.getPlatform() ?: "android", advertisingId
        )
        config.commonAttributes?.let { map ->
            attributes.putAll(map)
        }
        return attributes
    }

    fun sendEvent(eventName: String, attributes: Map<EventAttributeKey, Any?>) {
        // A Time Spent event is dropped before any work when its feature_name attribute is in
        // timeSpentFeatures.
        if (eventName == "Time Spent" && timeSpentFeatures.contains(
                attributes[EventAttributeKey("feature_name")]
            )
        ) {
            return
        }

        scope.launch {
            val jsonObject = JSONObject()
            val bundle = Bundle()
            attributes.forEach { (t, u) ->
                try {
                    jsonObject.put(t.value, u)
                    // Numbers are stored as longs, so 2.7 becomes 2 in the Bundle while the JSON
                    // keeps 2.7; every other value, null included, is stored as its string form.
                    if (u is Number) {
                        bundle.putLong(t.value, u.toLong())
                    } else bundle.putString(t.value, u.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            loggerState?.value?.logEvent(eventName, jsonObject)
            // Firebase gets a lowercased name joined by underscores, so Time Spent becomes
            // time_spent.
            firebaseAnalytics?.logEvent(eventName.lowercase(Locale.ENGLISH).replace(" ", "_"), bundle)
            Logger.log("EventName : $eventName; Attributes : $bundle")
        }
    }

    fun getSessionMetadata(): Map<Any, Any>? = sessionMetadata

    fun setSessionMetadata(metadata: Map<Any, Any>?) {
        sessionMetadata = metadata
    }

    fun sendLogoutEvent() {
        buildBaseAttributes().apply {
            this["eventType"] = "userAction"
            this["userActionKey"] = "click"
            this["userActionArea"] = "logout"
            this["fromNode"] = "logoutDialog"
            this["userNavigationKey"] = "navigation"
            this["toNode"] = "loginScreen"
            this["validationError"] = "success"
            sendToPinpoint("authentication", this)
            // Cleared right after the send is launched; the Pinpoint event does not read
            // sessionMetadata.
            sessionMetadata = null
        }
    }

    fun trackAppAction(action: String) {
        // Only consecutive repeats are suppressed, so the actions A, A, B, A send A, B, A.
        if (action == lastAction) return

        lastAction = action
        buildBaseAttributes().apply {
            this["eventType"] = "userAction"
            this["userActionKey"] = "appAction"
            this["userNavigationKey"] = "navigation"
            this["userActionArea"] = action
            this["validationError"] = "success"
            sendToPinpoint("appAction", this)
        }
    }

    fun sendUserActionEvent(
        analyticsEventGroup: String,
        userActionKey: String?,
        userNavigationKey: String?,
        userActionArea: String?,
        fromNode: String?,
        toNode: String,
        extra: HashMap<String, String>,
        send: Boolean
    ) {
        buildBaseAttributes().apply {
            this["eventType"] = "userAction"
            this["userActionKey"] = userActionKey
            this["userNavigationKey"] = userNavigationKey
            this["userActionArea"] = userActionArea
            this["fromNode"] = fromNode
            this["toNode"] = toNode
            this["validationError"] = "success"
            // extra is applied last, so its entries can replace the fixed keys above; with send
            // false the map is built and then discarded.
            putAll(extra)
            if (send) {
                sendToPinpoint(analyticsEventGroup, this)
            }
        }
    }

    /**
     * Writes the attributes only to the local log as JSON, with keys converted by toString.
     */
    fun sendMixPanelEvent(eventName: Any, attributes: Map<Any, Any?>) {
        scope.launch {
            val jsonObject = JSONObject()
            attributes.forEach { (key, value) ->
                try {
                    jsonObject.put(key.toString(), value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Logger.log("MixPanelEventName : $eventName; Attributes : $jsonObject")
        }
    }

    @SuppressLint("CheckResult")
    fun sendToPinpoint(eventGroup: String, attributes: RequestHeaders?) {
        // Without a Pinpoint manager or a device identity, the event is not sent and nothing is
        // logged.
        val pinpointManager = config.pinpointManager ?: return
        val studentInfo = config.deviceInfo ?: return
        scope.launch {
            // Pinpoint attribute keys and values must not contain commas
            attributes?.let { attributes ->
                attributes.keys.toList().forEach { key ->
                    attributes[key] = attributes[key]?.replace(",", "_")
                    if (key.contains(",")) {
                        attributes[key.replace(",", "_")] = attributes[key]
                        attributes.remove(key)
                    }
                }
            }

            try {
                pinpointManager.analyticsClient?.apply {
                    val event = createEvent(eventGroup)
                    attributes?.forEach { (key, value) -> event.addAttribute(key, value) }
                    event.apply {
                        addAttribute("eventGroup", eventGroup)
                        addAttribute("studentId", studentInfo.getStudentId())
                        addAttribute("admissionNo", studentInfo.getAdmissionNumber())
                        // A courseId supplied by the caller is kept, while the other identity
                        // attributes are added unconditionally.
                        if (!hasAttribute("courseId")) {
                            addAttribute("courseId", studentInfo.getCourseId())
                        }
                        addAttribute("mobileNumber", studentInfo.getMobileNumber())
                        addAttribute("uuid", studentInfo.uuid)
                    }
                    recordEvent(event)
                    // Submits right after recording, once for each sendToPinpoint call.
                    submitEvents()
                }
                Logger.log("Event Sent success")
            } catch (e: Exception) {
                Logger.e("Event Sent Failure : ${e.message}")
            }
        }
    }
}
