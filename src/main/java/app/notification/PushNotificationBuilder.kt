/*
 * Builds the app's push notifications. It supplies the small icon and turns an incoming remote
 * message into NotificationData. Values in the message's data map win over the title and message
 * passed in. A deep link arrives as a path and is prefixed with a fixed base URL, the other keys
 * pass through unchanged, and the whole data map is copied into the result.
 */
package app.notification

import android.content.Context
import com.allaro.datamanager.DataManager
import com.allaro.education.R
import com.solralor.notifications.models.NotificationData
import com.solralor.notifications.models.RemoteMessageData
import notifications.NotificationBuilder

class PushNotificationBuilder(
	context: Context,
	val dataManager: DataManager
) : NotificationBuilder(context) {

	/**
	 * Every notification uses this one drawable as its small icon.
	 */
	private val notificationIcon : Int = R.drawable.ic_app_icon_push_notification

	override val smallIcon: Int get() {
		return notificationIcon
	}

	override suspend fun fetchNotificationData(
		remoteMessage: RemoteMessageData,
		title: String,
		message: String
	): NotificationData {
		// This is null when "deep_link_url" is absent. Otherwise the path is appended to the base
		// URL, so "/tests/5" ends up after the host.
		val deepLink = remoteMessage.data["deep_link_url"]?.let { "https://learning.example" + it }
		val notifyTitle = remoteMessage.data["title"] ?: title ?: ""
		val notifyMessage = remoteMessage.data["message"] ?: message ?: ""
		// When notify_id is missing or not numeric, for example "abc", the id falls back to the
		// current time in milliseconds narrowed to Int, which keeps its low 32 bits.
		val notifyId = remoteMessage.data["notify_id"]?.toIntOrNull() ?: System.currentTimeMillis().toInt()
		// The active tab, feature and delivery id stay null when their keys are absent.
		val activeTab = remoteMessage.data["active_tab"]
		val feature = remoteMessage.data["feature"]
		val deliveryId = remoteMessage.data["delivery_id"]

		// Named arguments, as the NotificationData constructor puts autoCancel, channelId and the
		// rest between the message and the deep link.
		return NotificationData(
			notifyTitle,
			notifyMessage,
			deepLink = deepLink,
			dataMap = HashMap(remoteMessage.data),
			notificationId = notifyId,
			featureType = feature,
			activeTab = activeTab,
			deliveryId = deliveryId,
		)
	}

}
