/*
 * Backs the login screen: it keeps the entered admission number and pin as state flows, works out
 * from them whether login may be pressed, and runs the login sequence. Both input flows start
 * empty and are filled asynchronously with stored values, and any change to either clears the
 * error text. loginUser sends an MD5 hash of the password, stores the credentials and login
 * response, fetches and stores profile and device data, sets the logged-in flag, then signals
 * loginEventChannel.
 */
package app.login

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.login.LoginRequest
import com.allaro.datamanager.model.login.LoginResponse
import com.allaro.datamanager.model.profile.ProfileData
import app.base.utils.trySendCatching
import network.unwrap
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginViewModel(
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {

    val appVersion = "v1.2.3"

    /**
     * Starts as an empty string and is overwritten once the stored admission number is read, so it
     * can briefly be empty; the pin flow below works the same way.
     */
    val uniqueIdFlow = MutableStateFlow("").apply {
        viewModelScope.launch { value = dataManager.getAdmissionNumber() }
    }

    val pinFlow = MutableStateFlow("").apply {
        viewModelScope.launch { value = dataManager.getPassword() }
    }

    val termsAcceptedFlow = MutableStateFlow(true)

    /**
     * True only when terms are accepted and both inputs contain a non-blank character, so a pin of
     * a single space keeps it false. Eagerly starts collecting at creation, and false holds until
     * the first combination runs.
     */
    val isEnableLoginButton = combine(
        uniqueIdFlow,
        pinFlow,
        termsAcceptedFlow
    ) { uniqueId, pin, termsAccepted ->
        termsAccepted && uniqueId.isNotBlank() && pin.isNotBlank()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Emits an empty error text whenever the admission number or the pin changes
    val errorStringFlow = MutableStateFlow("").apply {
        viewModelScope.launch {
            merge(uniqueIdFlow, pinFlow).collect {
                value = ""
            }
        }
    }

    /**
     * CONFLATED keeps only the latest unreceived Unit, so repeated sends before a collector reads
     * them do not queue up.
     */
    val loginEventChannel = Channel<Unit>(Channel.CONFLATED)

    val sideEffectChannel = Channel<Unit>(Channel.CONFLATED)

    init {
        Channel<Unit>(Channel.CONFLATED)
    }

    suspend fun loginUser(username: String, password: String) {
        // Hex MD5 digest of the password
        var result: String? = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            val passwordBytes = password.toByteArray(StandardCharsets.US_ASCII)
            digest.update(passwordBytes, 0, passwordBytes.size)
            val magnitude = digest.digest()
            // Signum 1 reads the digest as a positive number, so no minus sign appears. MD5 gives
            // 16 bytes, and 16 shl 1 is 32, which yields the pattern %032x and left-pads the
            // result with zeros to 32 hex digits.
            val bi = BigInteger(1, magnitude)
            result = String.format("%0" + (magnitude.size shl 1) + "x", bi)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        val loginRequest = LoginRequest(username, result!!)

        val loginResponse: LoginResponse =
            dataManager.loginUser(
                loginRequest
            ).unwrap()
        // Read before the new admission number is saved, so it still holds the previous user's
        // value.
        val admissionNumber = dataManager.getAdmissionNumber()
        // Another user logs in: drop the data stored for the previous one
        if (admissionNumber != username) {
            clearStoredData()
        }
        dataManager.setAdmissionNumber(username)
        dataManager.setPassword(password)
        dataManager.saveLoginResponse(loginResponse)

        val profileData: ProfileData = dataManager.fetchProfileData()
            .unwrap()

        val contentResolver = dataManager.applicationContext.contentResolver
        // Falls back to Unknown when the global device_name setting returns null.
        var deviceName: String? = Settings.Global.getString(contentResolver, "device_name")
        if (deviceName == null) {
            deviceName = "Unknown"
        }
        val androidId = Settings.Secure.getString(contentResolver, "android_id")

        dataManager.deviceId = androidId
        dataManager.deviceType = "Android"
        dataManager.deviceName = deviceName
        val version: String = Build.VERSION.SDK_INT.toString()
        dataManager.osVersion = version
        dataManager.appVersion = "1.2.3"

        dataManager.saveProfileData(profileData)
        dataManager.setIsIndividualStudent(profileData.isIndependentStudent)

        dataManager.setAdmissionNumber(username)
        dataManager.setPassword(password)
        dataManager.setIsLoggedIn(true)
        loginEventChannel.trySendCatching(Unit)
    }

    /**
     * loginUser calls this before it writes the new credentials, so the values it saves afterwards
     * are not wiped.
     */
    suspend fun clearStoredData() {
        dataManager.clearSharedPreference()
        dataManager.clearApiCache()
        dataManager.clearDatabase()
        dataManager.recreateApiService()
    }

    override fun refresh() {

    }
}
