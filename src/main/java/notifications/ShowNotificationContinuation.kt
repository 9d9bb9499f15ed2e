package notifications

import com.solralor.notifications.models.RemoteMessageData

/**
 * Coroutine body that loads the notification data for a remote message and shows it
 * when there is any.
 */
internal class ShowNotificationContinuation(
    private val notificationBuilder: NotificationBuilder,
    private val data: RemoteMessageData,
    private val deliveryId: String,
    private val activeTab: String
) {
    suspend fun invokeSuspend() {
        // fetchNotificationData returns null when there is nothing to show, and then
        // showNotification is never called.
        notificationBuilder.fetchNotificationData(data, deliveryId, activeTab)
            ?.let { notificationBuilder.showOrSchedule(data, it) }
    }
}
