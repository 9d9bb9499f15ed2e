/*
 * Receives Firebase Cloud Messaging deliveries and token updates and passes them to injected
 * notification components. onCreate must run first: it gets the application's Android injector,
 * fills the two lateinit Lazy fields, and only then calls super.onCreate. handleIntent rebuilds a
 * RemoteMessage from the intent extras. When the message's data map is non-empty, it launches the
 * notification continuation on the application scope. onNewToken hands new tokens to the
 * notifications manager on the IO dispatcher.
 */
package com.solralor.notifications

import dagger.internal.Preconditions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.solralor.notifications.models.RemoteMessageData
import kotlinx.coroutines.launch
import app.notifications.NotificationsManager
import notifications.NotificationBuilder
import dagger.Lazy
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import com.google.firebase.messaging.RemoteMessage
import app.base.utils.scope as applicationScope

class NotificationsService : FirebaseMessagingService() {

    /**
     * Filled by injector.inject in onCreate; reading either field earlier throws
     * UninitializedPropertyAccessException, and get() creates the instance on first use.
     */
    lateinit var notificationBuilderLazy: Lazy<NotificationBuilder>
    lateinit var notificationManagerLazy: Lazy<NotificationsManager>

    override fun handleIntent(intent: Intent) {

        // Title and body come straight from the extras; a missing value becomes an empty string
        // when the notification is launched.
        val title = intent.extras?.getString("gcm.notification.title")
        val body = intent.extras?.getString("gcm.notification.body")

        // With no extras an empty bundle is used, so RemoteMessage always receives a non-null Bundle.
        val dataPayload = intent.extras ?: Bundle(0)
        val message = RemoteMessage(dataPayload)

        // A message with an empty data map shows nothing, even when a title and body are present.
        if (message.data.isNotEmpty()) {
            val messageData = RemoteMessageData(message.data)

            // Priority and sent time are read as the message reports them; the values are unused.
            var priority = message.a.getString("google.delivered_priority")
            var priorityReduced = false
            // Fallback order: delivered priority first, then the plain google.priority key unless
            // priority_reduced is "1".
            if (priority == null) {
                if ("1" == message.a.getString("google.priority_reduced")) {
                    priorityReduced = true
                } else {
                    priority = message.a.getString("google.priority")
                }
            }
            if (!priorityReduced && "high" != priority) {
                "normal" == priority
            }

            val sentTime = message.a.get("google.sent_time")
            if (sentTime is Long) {
                sentTime.toLong()
            } else if (sentTime is String) {
                try {
                    sentTime.toLong()
                } catch (exception: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Invalid sent time: $sentTime")
                }
            }

            val notificationBuilder = notificationBuilderLazy.get()
            // Launched rather than awaited, so handleIntent returns before the notification is
            // built.
            applicationScope.launch {
                notifications.ShowNotificationContinuation(notificationBuilder, messageData, title ?: "", body ?: "").invokeSuspend()
            }
        }
    }

    override fun onNewToken(token: String) {
        applicationScope.launch(Dispatchers.IO) {
            notificationManagerLazy.get()
                .registerToken(token)
        }
    }

    override fun onCreate() {
        val application = getApplication()
        // The application must implement HasAndroidInjector. Otherwise creation fails with a message naming both
        // classes.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        val injector = application.androidInjector()
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
        injector.inject(this)
        super.onCreate()
    }
}

/** The message's own bundle (RemoteMessage keeps it in a private field). */
private val RemoteMessage.a: Bundle get() = toIntent().extras ?: Bundle(0)
