/*
 * Shows a notification from work input: doWork reads the JSON string stored under
 * "notification_data", turns it into NotificationData with a new Gson instance and hands it to the
 * injected NotificationBuilder. The nested factory builds each worker from providers of the
 * context and builder, calling get() on them at creation time.
 */
package com.solralor.notifications.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.solralor.notifications.models.NotificationData
import javax.inject.Provider
import com.google.gson.Gson
import notifications.NotificationBuilder
import app.worker.WorkerCreator

class ScheduleNotificationWorker(appContext: Context, workerParams: WorkerParameters,
                                 private val notificationBuilder: NotificationBuilder) : Worker(appContext, workerParams) {


        /**
         * No retry or failure result is produced here; success is returned once showNotification
         * returns.
         */
        override fun doWork(): Result {
                val remoteMessageData= Gson().fromJson(inputData.getString("notification_data"), NotificationData::class.java)
                notificationBuilder.showNotification(remoteMessageData)
                return Result.success()
        }

        class ScheduleNotificationWorkerFactory(
                private val context: Provider<Context>,
                private val notificationBuilder: Provider<NotificationBuilder>
        ) : WorkerCreator<ListenableWorker> {
                override fun create(params: WorkerParameters): ListenableWorker {
                        return ScheduleNotificationWorker(
                                context.get(),params,notificationBuilder.get())
                }

        }
}
