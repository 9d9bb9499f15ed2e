/*
 * Builds and posts a system notification from NotificationData, with subclasses supplying the
 * small icon and a suspend fetch that turns a remote message into that data. showNotification
 * bolds the title and builds a notification only when both title and message are non-empty. It
 * attaches a tap action that relaunches the app's launcher activity in a fresh task, carrying the
 * data as extras. It then registers the channel and posts under data.notificationId.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf

import com.solralor.notifications.models.NotificationData
import com.solralor.notifications.models.RemoteMessageData

abstract class NotificationBuilder(val context: Context) {

    /**
     * Returning null means nothing is shown, since ShowNotificationContinuation only passes a
     * non-null result on.
     */
    abstract suspend fun fetchNotificationData(
        data: RemoteMessageData,
        deliveryId: String,
        activeTab: String
    ): NotificationData?

    abstract val smallIcon: Int

    /**
     * Resolved once at construction, so the context must already be able to supply system services
     * when a subclass is created.
     */
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification(data: NotificationData) {
        // Bold title
        val spannableTitle = SpannableStringBuilder().also { builder ->
            val start = builder.length
            builder.append(data.title)
            // The span runs from start to the builder's end, so the whole appended title is bold.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Null when the title or message is empty; then no channel is created and nothing is
        // posted.
        val notification: Notification? =
            if (spannableTitle.isNotEmpty() && data.message.isNotEmpty()) {
                NotificationCompat.Builder(context, data.channelId).apply {
                    setSmallIcon(smallIcon)
                    setContentTitle(spannableTitle)
                    setContentText(data.message)
                    setAutoCancel(data.autoCancel)
                    setDefaults(Notification.DEFAULT_ALL)
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    priority = Notification.PRIORITY_MAX
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, so pendingIntent is then null and the notification has no tap
                    // action.
                    val pendingIntent = context.packageManager.getLaunchIntentForPackage(
                        context.applicationContext.packageName
                    )?.let { intent ->
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        // NEW_TASK with CLEAR_TASK discards the app's existing task, so a tap
                        // always starts the launch activity from scratch.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("is_from_notification", true)
                        // Grouped under the "notificationBundle" extra; is_from_notification is
                        // set both here and as a top-level extra.
                        val bundle = bundleOf(
                            "notification_data" to data.dataMap,
                            "is_from_notification" to true,
                            "notification_id" to data.notificationId,
                            "notification_name" to data.title,
                            "delivery_id" to data.deliveryId,
                            "active_tab" to data.activeTab,
                            "feature" to data.featureType,
                            "deepLinkURL" to data.deepLink
                        )
                        intent.putExtra("notificationBundle", bundle)
                        intent.setPackage(context.applicationContext.packageName)
                        val stackBuilder = TaskStackBuilder.create(context).addNextIntent(intent)
                        // The request code is the clock truncated to its low 32 bits, so calls in
                        // different milliseconds usually get separate PendingIntents instead of
                        // FLAG_UPDATE_CURRENT overwriting an earlier one's extras.
                        stackBuilder.getPendingIntent(
                            System.currentTimeMillis().toInt(),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                    setContentIntent(pendingIntent)
                    // Optional fields are applied only when non-null, leaving the builder defaults
                    // otherwise.
                    data.color?.let { color = it }
                    data.contentInfo?.let { setContentInfo(it) }
                    data.category?.let { setCategory(it) }
                    data.timeoutAfter?.let { setTimeoutAfter(it) }
                }.build()
            } else null
        if (notification != null) {
            val notificationId = data.notificationId
            // Created on every call under the notification's own channel id, because on API 26+ a
            // channel must exist before notify; re-creating an existing id keeps the importance
            // the user set.
            val channel = NotificationChannel(
                notification.channelId,
                "Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
            // Posting with an id that is already shown replaces that notification rather than
            // adding a second one.
            notificationManager.notify(notificationId, notification)
        }
    }
}
