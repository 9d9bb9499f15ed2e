package notifications

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.solralor.notifications.models.NotificationData
import com.solralor.notifications.models.RemoteMessageData
import com.solralor.notifications.worker.ScheduleNotificationWorker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Posts a message's notification now, or, when the message is scheduled ("is_scheduled" true and a
 * "schedule_time" still to come, in epoch milliseconds or "yyyy-MM-dd HH:mm:ss"), hands it to
 * ScheduleNotificationWorker, which posts it at that time.
 */
fun NotificationBuilder.showOrSchedule(message: RemoteMessageData, data: NotificationData) {
    val time = message.data["schedule_time"]
    val at = time?.toLongOrNull()
        ?: time?.let { runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it)?.time }.getOrNull() }
    val delay = (at ?: 0L) - System.currentTimeMillis()
    if (message.data["is_scheduled"]?.toBoolean() != true || delay <= 0) {
        showNotification(data)
        return
    }
    val request = OneTimeWorkRequestBuilder<ScheduleNotificationWorker>()
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setInputData(workDataOf("notification_data" to Gson().toJson(data)))
        .build()
    WorkManager.getInstance(context).enqueue(request)
}
