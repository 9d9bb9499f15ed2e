package app.notifications

import android.content.Context
import callbacks.TokenCallbacks

/**
 * Interface used to call [registerToken]
 * functions and [clearNotifications]
 */
interface NotificationsManager {
    /**
     * Method to register notification token
     */
    suspend fun registerToken(token: String)

    /**
     * Method to fetch the FCM notification token
     */
    fun register(context: Context, addmissionNumber: String, onFailure: TokenCallbacks.OnFailure)

    /**
     * clear the notifications
     */
    fun clearNotifications()

    /**
     * to unregister the token by sending it to server
     */
    suspend fun unregisterToken()
}
