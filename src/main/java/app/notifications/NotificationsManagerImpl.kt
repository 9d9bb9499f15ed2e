package app.notifications

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import app.base.utils.scope
import com.allaro.datamanager.DataManager
import callbacks.TokenCallbacks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.solralor.notifications.models.FCMTokenRequest
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.Section

/**
 * Implementation of [NotificationsManager] used to call [registerToken]
 * functions and [clearNotifications]
 */
class NotificationsManagerImpl(
    private val notificationsDataManagerLazy: Lazy<DataManager>
) : NotificationsManager {

    lateinit var context: Context

    var admissionNumber: String = ""

    init {
        // Load the admission number in the background
        scope.launch(Dispatchers.IO) {
            val dataManager = notificationsDataManagerLazy.get()
            admissionNumber = dataManager.getAdmissionNumber()
        }
    }

    /**
     * register firebase token with the server
     */
    override suspend fun registerToken(token: String) {
        sendNotificationToServer(token, true)
    }

    /**
     * get the firebase token
     */
    override fun register(context: Context, addmissionNumber: String, onFailure: TokenCallbacks.OnFailure) {
        // Firebase is initialised before getInstance. Section receives the token result along with
        // the failure callback and admission number.
        FirebaseApp.initializeApp(context)
        val instance = FirebaseMessaging.getInstance()
        instance.token.addOnCompleteListener(
            Section(
                onFailure,
                this, addmissionNumber
            )
        )
    }

    /**
     * clear all the notifications from the manager
     */
    override fun clearNotifications() {
        // context must be assigned first, because reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override suspend fun unregisterToken() {
        // Resends the last stored token with isRegistered false so the server can drop it.
        sendNotificationToServer(
            notificationsDataManagerLazy.get().deviceFCMToken ?: "", false
        )
    }

    /**
     * token sent to the server
     */
    @SuppressLint("CheckResult")
    suspend fun sendNotificationToServer(fcmToken: String, isRegistered: Boolean) {
        // Nothing is sent or stored while no one is logged in (the admission number is empty); it is
        // read again here, as the one loaded at start is empty until the user logs in.
        if (admissionNumber.isEmpty()) admissionNumber = notificationsDataManagerLazy.get().getAdmissionNumber()
        if (admissionNumber.isNotEmpty()) {
            val dataManager = notificationsDataManagerLazy.get()
            val deviceName = dataManager.getDeviceNameNotificationHeader()
            val deviceId = dataManager.getDeviceIdNotificationHeader()
            val deviceType = dataManager.getDeviceTypeNotificationHeader()
            val osVersion = dataManager.getOsVersionNotificationHeader()
            val appVersion = dataManager.getAppVersionNotificationHeader()

            val appToTokenMap: FCMTokenRequest =
                FCMTokenRequest(fcmToken, admissionNumber, isRegistered)
            dataManager.sendFCMToken(
                deviceId,
                deviceName,
                deviceType,
                osVersion,
                appVersion,
                appToTokenMap
            )

            // After unregistering, the stored token becomes a single space and the sent flag
            // becomes false. After registering, both reflect the new token.
            dataManager.deviceFCMToken = if (!isRegistered) " " else fcmToken
            dataManager.setFCMTokenSentToServer(isRegistered)
        }
    }
}
