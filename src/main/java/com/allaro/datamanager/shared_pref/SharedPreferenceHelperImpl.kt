package com.allaro.datamanager.shared_pref

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bi.w_2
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
import o2.b_2
import o2.a_2
import sj.c0_2

class SharedPreferenceHelperImpl(
    context: Context,
    private val dataStoreHelper: DataStoreHelper
) : SharedPreferenceHelper {

    // Null when the encrypted preferences cannot be created
    private val encryptedSharedPref: SharedPreferences? by lazy {
        // Because lazy caches the result, one failure here keeps this null for the life of the
        // instance. Password reads then return "" and password writes are dropped.
        try {
            val masterKey: b_2 = b_2.b_3(context).apply {
                b(b_2.c_2.AES256_GCM)
            }.a()
            a_2.a(
                context,
                masterKey,
                a_2.d_2.AES256_SIV,
                a_2.e.AES256_GCM
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun getLogoutUserFromApplication(): Boolean {

        return false
    }

    private val passwordMutableLiveData = MutableLiveData<String?>()
    private val passwordLiveData = passwordMutableLiveData as LiveData<String?>

    override fun getPasswordLiveData(): LiveData<String?> {
        return passwordLiveData
    }

    private val logoutUserChannel: c0_2<LogoutSource> = w_2.d(NONE).also {
        if (getLogoutUserFromApplication()) {
            it.value = FROM_API
        }
    }

    override fun getLogoutUserChannel(): c0_2<LogoutSource> = logoutUserChannel

    override fun logoutCallFromAPI() {
        logoutUserChannel.c(NONE)
        logoutUserChannel.value = FROM_API
    }

    override fun logoutCallFromUser() {
        logoutUserChannel.c(NONE)
        logoutUserChannel.value = FROM_USER
    }

    override fun logoutCallFromUserClick() {
        logoutUserChannel.c(NONE)
        logoutUserChannel.value = FROM_USER_CLICK
    }

    override fun logoutCallFromDeepLinking() {
        logoutUserChannel.c(NONE)
        logoutUserChannel.value = FROM_DEEPLINK
    }

    override fun resetLogoutChannel() {
        logoutUserChannel.c(NONE)
    }

    // The flag itself is not stored; this always signals an API logout
    override fun setLogoutUserFromApplication(logout: Boolean) {
        logoutUserChannel.c(FROM_API)
    }

    private val refreshAPIDataMutableFlow: c0_2<Boolean> = w_2.d(false)
    private val refreshAPIDataFlow: c0_2<Boolean> = refreshAPIDataMutableFlow

    override fun getRefreshAPIDataFlow(): c0_2<Boolean> {
        return refreshAPIDataFlow
    }

    /**
     * Writing false before true means a call made while the flow already holds true still produces
     * a change to true.
     */
    override fun refreshAPIData() {
        refreshAPIDataMutableFlow.value = false
        refreshAPIDataMutableFlow.value = true
    }

    override suspend fun getPassword(): String {
        // Returns "" both when no password is stored and when the encrypted preferences are
        // unavailable, so callers cannot tell the two apart.
        return withContext(Dispatchers.IO) {
            encryptedSharedPref?.getString(PASSWORD, "") ?: ""
        }
    }

    override fun  setFCMTokenSentToServer(isTokenSentToServer: Boolean) {
        // runBlocking holds the calling thread until the data store write finishes.
        runBlocking {
            dataStoreHelper.setIsFCMTokenSentToServer(isTokenSentToServer)
        }
    }

    override fun isFCMTokenSentToServer(): Boolean {
        // This blocks the calling thread until the data store read completes.
        return runBlocking {
            dataStoreHelper.isFCMTokenSentToServer()
        }
    }

    override suspend fun setPassword(password: String) {
        // This is set before switching to IO because MutableLiveData.setValue must run on the main
        // thread. Observers get the new password even when the encrypted write is skipped.
        passwordMutableLiveData.value = password

        return withContext(Dispatchers.IO) {
            encryptedSharedPref?.edit()?.putString(PASSWORD, password)?.apply()
        }
    }


    override suspend fun clearSharedPreference() {
        // apply() writes to disk asynchronously. passwordLiveData is not cleared and keeps its
        // last value.
        encryptedSharedPref?.edit()?.clear()?.apply()
        dataStoreHelper.clearDataStore()
    }

    companion object {
        const val SHARED_PREFERENCE_NAME = "SharedPreference"
        private const val ENCRYPTED_SHARED_PREFERENCE_NAME = "SharedPreferenceEncrypted"

        private const val PASSWORD = "PASSWORD"
    }

    override fun setDeviceFCMToken(value: String) {
        dataStoreHelper.setFcmDeviceToken(value)
    }

    override fun  getDeviceFCMToken(): String? {
        return dataStoreHelper.getFcmDeviceToken()
    }

    override fun setDeviceIdNotificationHeader(value: String) {
       dataStoreHelper.setDeviceId(value)
    }

    override fun getDeviceIdNotificationHeader(): String? {
        return dataStoreHelper.getDeviceId()
    }

    override fun setDeviceNameNotificationHeader(value: String) {
        dataStoreHelper.setDeviceName(value)
    }

    override fun getDeviceNameNotificationHeader(): String? {
        return dataStoreHelper.getDeviceName()
    }

    override fun setOsVersionNotificationHeader(value: String) {
        dataStoreHelper.setOsVersion(value)
    }

    override fun getOsVersionNotificationHeader(): String? {
        return dataStoreHelper.getOsVersion()
    }

    override fun setAppVersionNotificationHeader(value: String) {
        dataStoreHelper.setAppVersion(value)
    }

    override fun getAppVersionNotificationHeader(): String? {
        return dataStoreHelper.getAppVersion()
    }

    override fun setDeviceTypeNotificationHeader(value : String){
        dataStoreHelper.setDeviceType(value)
    }

    override fun getDeviceTypeNotificationHeader() : String ?{
        return dataStoreHelper.getDeviceType()
    }

    override fun getJwtToken(): String? {
        return dataStoreHelper.getJwtTokenLatest()
    }

}
