/*
 * Sends its token to the server as registered through the manager.
 */
package app.notifications

class RegisterTokenCoroutine(private val manager: NotificationsManagerImpl, private val token: String) {
    suspend fun run() {
        manager.sendNotificationToServer(token, true)
    }
}
