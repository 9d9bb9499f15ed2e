package app.notifications2

/**
 * Every header getter returns a non-null String; only deviceFCMToken may be null.
 */
interface NotificationHeaderProvider {
    fun setFCMTokenSentToServer(sent:Boolean)
    fun getAppVersionNotificationHeader(): String
    fun getDeviceIdNotificationHeader(): String
    fun getOsVersionNotificationHeader(): String
    fun getDeviceTypeNotificationHeader(): String
    fun getDeviceNameNotificationHeader(): String
    var deviceFCMToken: String?
}
