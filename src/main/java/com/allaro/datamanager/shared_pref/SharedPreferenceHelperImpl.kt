/*
 * Keeps the password in encrypted shared preferences and mirrors it in LiveData, while the
 * push-token flag, device token, JWT and header values pass straight through to DataStoreHelper.
 * Logout and refresh requests live only in memory: a StateFlow holds the logout source and a
 * SharedFlow carries refresh signals. Each logout call writes NONE and then its source, and
 * resetLogoutChannel clears it again.
 */
package com.allaro.datamanager.shared_pref

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allaro.datamanager.data_store.DataStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logout.LogoutController.LogoutSource
import logout.LogoutController.LogoutSource.FROM_API
import logout.LogoutController.LogoutSource.FROM_DEEPLINK
import logout.LogoutController.LogoutSource.FROM_USER
import logout.LogoutController.LogoutSource.FROM_USER_CLICK
import logout.LogoutController.LogoutSource.NONE
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SharedPreferenceHelperImpl(
    context: Context,
    private val dataStoreHelper: DataStoreHelper
) : SharedPreferenceHelper {

    // Null when the encrypted preferences cannot be created
    private val encryptedSharedPref: SharedPreferences? by lazy {
        // Built on first use, and a failure while creating the key or file is caught. Because
        // every caller goes through ?., reads then give an empty password and writes do nothing.
        try {
            val masterKey: MasterKey = MasterKey.Builder(context).apply {
                setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            }.build()
            EncryptedSharedPreferences.create(
                context,
                ENCRYPTED_SHARED_PREFERENCE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun getLogoutUserFromApplication(): Boolean {

        return false
    }

    private val passwordMutableLiveData = MutableLiveData<String?>()
    /**
     * The upcast hands out a read-only view, so only setPassword posts values. It holds null until
     * setPassword is first called, because nothing loads it from storage.
     */
    private val passwordLiveData = passwordMutableLiveData as LiveData<String?>

    override fun getPasswordLiveData(): LiveData<String?> {
        return passwordLiveData
    }

    override val logoutUserChannel: MutableStateFlow<LogoutSource> = MutableStateFlow(NONE).also {
        if (getLogoutUserFromApplication()) {
            it.value = FROM_API
        }
    }

    override fun logoutCallFromAPI() {
        // Writing NONE first means a repeated call with the same source still changes the value,
        // because a StateFlow ignores a write equal to its current value.
        logoutUserChannel.value = NONE
        logoutUserChannel.value = FROM_API
    }

    override fun logoutCallFromUser() {
        logoutUserChannel.value = NONE
        logoutUserChannel.value = FROM_USER
    }

    override fun logoutCallFromUserClick() {
        logoutUserChannel.value = NONE
        logoutUserChannel.value = FROM_USER_CLICK
    }

    override fun logoutCallFromDeepLinking() {
        logoutUserChannel.value = NONE
        logoutUserChannel.value = FROM_DEEPLINK
    }

    /**
     * New collectors receive the current value at once, so the last source is handed out again
     * until this sets NONE.
     */
    override fun resetLogoutChannel() {
        logoutUserChannel.value = NONE
    }

    // The flag itself is not stored; this always signals an API logout
    override fun setLogoutUserFromApplication(logout: Boolean) {
        // No NONE step comes before it, so a call while the value is already FROM_API emits
        // nothing.
        logoutUserChannel.value = FROM_API
    }

    private val refreshAPIDataMutableFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val refreshAPIDataFlow: MutableSharedFlow<Boolean> = refreshAPIDataMutableFlow

    /**
     * Each call emits true, so it reaches the collectors even when the last call did too. A call
     * made before a collector has taken the previous one replaces it in the buffer.
     */
    override fun refreshAPIData() {
        refreshAPIDataMutableFlow.tryEmit(true)
    }

    override suspend fun getPassword(): String {
        return withContext(Dispatchers.IO) {
            // A missing key and missing preferences both give an empty string. Running on IO keeps
            // the first-use key and file setup off the caller's thread.
            encryptedSharedPref?.getString(PASSWORD, "") ?: ""
        }
    }

    override fun  setFCMTokenSentToServer(isTokenSentToServer: Boolean) {
        // runBlocking holds the calling thread until the DataStore write finishes.
        runBlocking {
            dataStoreHelper.setIsFCMTokenSentToServer(isTokenSentToServer)
        }
    }

    override suspend fun isFCMTokenSentToServer(): Boolean {
        return dataStoreHelper.isFCMTokenSentToServer()
    }

    override suspend fun setPassword(password: String) {
        // LiveData.value may only be set on the main thread, so this must run in a coroutine
        // there. Observers get the new password before the encrypted write, and also when that
        // write does not happen.
        passwordMutableLiveData.value = password

        return withContext(Dispatchers.IO) {
            encryptedSharedPref?.edit()?.putString(PASSWORD, password)?.apply()
        }
    }


    override suspend fun clearSharedPreference() {
        encryptedSharedPref?.edit()?.clear()?.apply()
        dataStoreHelper.clearDataStore()
    }

    companion object {
        const val SHARED_PREFERENCE_NAME = "SharedPreference"
        private const val ENCRYPTED_SHARED_PREFERENCE_NAME = "SharedPreferenceEncrypted"

        private const val PASSWORD = "PASSWORD"
    }

    override var deviceFCMToken: String?
        get() = dataStoreHelper.fcmDeviceToken
        set(value) {
            dataStoreHelper.fcmDeviceToken = value ?: ""
        }

    override fun setDeviceIdNotificationHeader(value: String) {
       // Header values are not cached here, so each get reads the helper again.
       dataStoreHelper.deviceId = value
    }

    override fun getDeviceIdNotificationHeader(): String {
        return dataStoreHelper.deviceId
    }

    override fun setDeviceNameNotificationHeader(value: String) {
        dataStoreHelper.deviceName = value
    }

    override fun getDeviceNameNotificationHeader(): String {
        return dataStoreHelper.deviceName
    }

    override fun setOsVersionNotificationHeader(value: String) {
        dataStoreHelper.osVersion = value
    }

    override fun getOsVersionNotificationHeader(): String {
        return dataStoreHelper.osVersion
    }

    override fun setAppVersionNotificationHeader(value: String) {
        dataStoreHelper.appVersion = value
    }

    override fun getAppVersionNotificationHeader(): String {
        return dataStoreHelper.appVersion
    }

    override fun setDeviceTypeNotificationHeader(value : String){
        dataStoreHelper.deviceType = value
    }

    override fun getDeviceTypeNotificationHeader() : String {
        return dataStoreHelper.deviceType
    }

    override fun getJwtToken(): String? {
        // This class has no setter for the JWT and only reads it from the helper.
        return dataStoreHelper.jwtTokenLatest
    }

}
