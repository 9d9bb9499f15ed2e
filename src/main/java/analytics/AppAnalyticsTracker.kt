package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppAnalyticsTracker(private val config: TrackerConfig) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the handler drops its
     * exception instead of crashing the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + IgnoringExceptionHandler())
    private val deviceInfo = config.deviceInfo
    private val context = config.context
    private val firebaseAnalytics = config.firebaseAnalytics

    class TrackerConfig(val context: Context) {
        var pinpointManager: PinpointManager? = null
        var deviceInfo: DeviceIdentity? = null
        var firebaseAnalytics: FirebaseAnalytics? = null
        var commonAttributes: Map<String, String>? = null
        var loggerFlow: Flow<String>? = null
    }

    /**
     * Stays empty until the launch in init completes, so attributes built before then carry an
     * empty advertising id.
     */
    private var advertisingId = ""

    init {
        // Falls back to a random id when no advertising id is available
        scope.launch {
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.a(config.context)
            val adId: String? = adInfo.a
            // A new random id is drawn for each tracker instance, so it is not stable across
            // restarts.
            advertisingId = adId ?: UUID.randomUUID().toString()
        }
    }

    /**
     * Starts collecting immediately but holds null until loggerFlow emits, and sendEvent skips the
     * logger while it is null.
     */
    private val loggerState: StateFlow<q3.e?>? = config.loggerFlow
        ?.map { name -> q3.e(name) }
        ?.stateIn(scope, SharingStarted.Eagerly, null)

    private var lastAction = ""
    private var sessionMetadata: Map<Any, Any>? = null
    private var timeSpentFeatures: List<String> = emptyList()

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
        // This check runs on the caller's thread, so a matching Time Spent event is dropped before
        // any coroutine is launched.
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
                    // Numbers are truncated to Long for the Bundle, so 2.7 is sent as 2. Other
                    // values go through toString, so null becomes "null".
                    if (u is Number) {
                        bundle.putLong(t.value, u.toLong())
                    } else bundle.putString(t.value, u.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            loggerState?.value?.let { logger ->
                val currentTimeMillis = System.currentTimeMillis()
                // A blank name skips only the logger. Firebase still receives the event below.
                val valid = if (q3.o_2.c(eventName)) {
                    Log.e("q3.e", "Argument eventType cannot be null or blank in logEvent()")
                    false
                } else {
                    logger.a("logEvent()")
                }
                if (valid) {
                    // Copies the properties before handing them to the logger's worker thread
                    val properties: JSONObject? = if (jsonObject.length() == 0) {
                        JSONObject()
                    } else {
                        val names: JSONArray? = try {
                            jsonObject.names()
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            Log.e("q3.o", e.toString())
                            null
                        }
                        // If names() failed, the copy is made with no keys.
                        val length = names?.length() ?: 0
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names?.optString(index)
                        }
                        try {
                            JSONObject(jsonObject, keys)
                        } catch (e: JSONException) {
                            Log.e("q3.o", e.toString())
                            // If the copy fails, the event is still logged, with null properties.
                            null
                        }
                    }
                    val task = q3.i_2(logger, eventName, properties, null, null, null, null, currentTimeMillis)
                    val worker = logger.G
                    if (Thread.currentThread() != worker) {
                        // The lock keeps two threads from each creating a Handler for the worker.
                        synchronized(worker) {
                            if (worker.a == null) {
                                worker.a = Handler(worker.looper)
                            }
                        }
                        worker.a.post(task)
                    } else {
                        // Already on the worker thread, so the task runs inline.
                        task.run()
                    }
                }
            }
            firebaseAnalytics?.a?.g(
                null, eventName.lowercase(Locale.ENGLISH).replace(" ", "_"), bundle, false
            )
            tk.a_2.a.a("EventName : $eventName; Attributes : $bundle")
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
            // sendToPinpoint only launches the send, so the metadata is cleared whether or not the
            // event is delivered.
            sessionMetadata = null
        }
    }

    fun trackAppAction(action: String) {
        // Only consecutive repeats are suppressed. A, B, A sends all three.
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
            putAll(extra)
            // With send false, the attributes are built and then discarded.
            if (send) {
                sendToPinpoint(analyticsEventGroup, this)
            }
        }
    }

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
            tk.a_2.a.a("MixPanelEventName : $eventName; Attributes : $jsonObject")
        }
    }

    @SuppressLint("CheckResult")
    fun sendToPinpoint(eventGroup: String, attributes: RequestHeaders?) {
        // Without a manager or device info, the event is dropped, not queued.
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

            // A failed submit is logged here and never reaches the caller.
            try {
                pinpointManager.a?.apply {
                    val event = c(eventGroup)
                    attributes?.forEach { (key, value) -> event.b(key, value) }
                    event.apply {
                        b("eventGroup", eventGroup)
                        b("studentId", studentInfo.getStudentId())
                        b("admissionNo", studentInfo.getAdmissionNumber())
                        if (!f.containsKey("courseId")) {
                            b("courseId", studentInfo.getCourseId())
                        }
                        b("mobileNumber", studentInfo.getMobileNumber())
                        b("uuid", studentInfo.getUuid())
                    }
                    e(event)
                    AnalyticsClient.j.g("Submitting events.")
                    i.e()
                }
                tk.a_2.a.e("Event Sent success")
            } catch (e: Exception) {
                tk.a_2.a.b("Event Sent Failure : ${e.message}")
            }
        }
    }
}
