/*
 * Declares one store for session settings that also acts as the logout controller and as the
 * source of notification headers. It covers several kinds of state. The password can be read with
 * a suspending call or watched as LiveData. There is a flag for whether the push token reached the
 * server, and the device token and header values come as get and set pairs. Two flows carry
 * signals: one holds the current logout source and one carries refresh requests.
 */
package com.allaro.datamanager.shared_pref

import androidx.lifecycle.LiveData
import logout.LogoutController
import app.notifications2.NotificationHeaderProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface SharedPreferenceHelper : LogoutController, NotificationHeaderProvider {

    fun getJwtToken(): String?

    suspend fun getPassword(): String

    fun setLogoutUserFromApplication(logout: Boolean)

    fun getLogoutUserFromApplication(): Boolean

    override fun setFCMTokenSentToServer(isTokenSentToServer: Boolean)

    suspend fun isFCMTokenSentToServer(): Boolean

    suspend fun clearSharedPreference()

    fun getPasswordLiveData(): LiveData<String?>

    suspend fun setPassword(password: String)

    override val refreshAPIDataFlow: MutableSharedFlow<Boolean>

    /**
     * Emits true through refreshAPIDataFlow on every call. Nothing is replayed, so a collector that
     * starts later does not see earlier calls.
     */
    fun refreshAPIData()

    /**
     * A StateFlow keeps only its latest value and hands it to each new collector, so a logout
     * source stays visible until resetLogoutChannel clears it.
     */
    override val logoutUserChannel: MutableStateFlow<LogoutController.LogoutSource>

    fun logoutCallFromAPI()

    override fun logoutCallFromUser()

    fun logoutCallFromUserClick()

    fun logoutCallFromDeepLinking()

    override fun resetLogoutChannel()

    override var deviceFCMToken: String?

    fun setDeviceIdNotificationHeader(value: String)

    override fun getDeviceIdNotificationHeader(): String

    fun setDeviceNameNotificationHeader(value: String)

    override fun getDeviceNameNotificationHeader(): String

    fun setOsVersionNotificationHeader(value: String)

    override fun getOsVersionNotificationHeader(): String

    fun setAppVersionNotificationHeader(value: String)

    override fun getAppVersionNotificationHeader(): String

    fun setDeviceTypeNotificationHeader(value: String)

    override fun getDeviceTypeNotificationHeader(): String

}
