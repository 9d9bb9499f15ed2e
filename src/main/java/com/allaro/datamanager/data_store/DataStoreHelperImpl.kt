/*
 * Keeps the app's session, profile, device and settings values in one Preferences DataStore whose
 * file name comes from the constructor, behind the DataStoreHelper interface. Writes go through
 * dataStore.edit, which commits each change as one atomic transaction. One-off reads take the
 * current snapshot of dataStore.data, and missing keys fall back to "" or false. Observable values
 * are flows built over dataStore.data, some with distinctUntilChanged. The device properties read
 * synchronously with runBlocking and write through scope.launch without waiting, so a read right
 * after a set may still return the old value.
 */
package com.allaro.datamanager.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.base.utils.scope
import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import com.allaro.datamanager.model.login.LoginResponse
import com.allaro.datamanager.model.profile.ProfileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * preferenceName is the DataStore file name, so two helpers built with the same name address the
 * same stored values.
 */
class DataStoreHelperImpl (
    val context: Context,
    preferenceName:String
) : DataStoreHelper {

    //lazy property delegate
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = preferenceName,
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * Each access goes through the delegate, which creates the DataStore on first use and then
     * returns that same instance; its scope runs on Dispatchers.IO with a SupervisorJob, so one
     * failed child job does not cancel the store's scope.
     */
    private val dataStore: DataStore<Preferences>
        get() = context.dataStore

    /**
     * first() suspends until the store has been read once, then returns that snapshot only; later
     * writes are not seen by the returned value.
     */
    private suspend fun preferences() = dataStore.data.first()


    override suspend fun saveLoginResponse(loginResponse: LoginResponse) {
        // edit hands the block a mutable copy and commits it only if the block finishes; if the
        // block throws, nothing is written.
        dataStore.edit { saveLoginResponseToPreferences(it, loginResponse) }
    }


    override suspend fun setMobileNumber(mobileNumber: String) {
        dataStore.edit { it.setMobileNumber(mobileNumber) }
    }

    /**
     * An unset key yields "", so callers cannot tell "never stored" from "stored as empty".
     */
    override suspend fun getMobileNumber() = preferences()[MOBILE_NUMBER] ?: ""

    /**
     * Takes the first value of the same flow isLoggedInFlow returns, so the one-off read and the
     * observed value use the same mapping.
     */
    override suspend fun isLoggedIn() = isLoggedInFlow().first()

    override fun isLoggedInFlow(): Flow<Boolean> {
        // Any edit, even to an unrelated key such as DEVICE_NAME, emits a new Preferences;
        // distinctUntilChanged turns emissions of true, true, false into just true, false.
        return LoggedInFlow(dataStore.data).distinctUntilChanged()
    }

    override suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        dataStore.edit { it[LOGGED_IN] = isLoggedIn }
    }

    override suspend fun setStudentId(studentId: String) {
        dataStore.edit { it.setStudentId(studentId) }
    }

    override suspend fun getRefreshToken() = preferences()[REFRESH_TOKEN] ?: ""


    /**
     * Comparing with true maps a missing key (null) to false.
     */
    override suspend fun isShowAnnouncement() = preferences()[SHOW_ANNOUNCEMENT] == true


    override suspend fun setShowAnnouncement(showAnnouncement: Boolean) {
        dataStore.edit { it.setShowAnnouncement(showAnnouncement) }
    }

    /**
     * Initialised during construction, so building this helper already creates the DataStore;
     * profileDataFlow below builds a fresh flow on each access instead.
     */
    override val getProfileDataFlow: Flow<ProfileData?> = ProfileDataFlow(dataStore.data)

    override val getAdmissionNumberFlow: Flow<String> = AdmissionNumberFlow(dataStore.data)

    override val getIsIndividualStudent: Flow<Boolean> = IsIndividualStudentFlow(dataStore.data)

    override suspend fun getStudentId() = preferences()[STUDENT_ID] ?: ""

    override suspend fun setAdmissionNumber(admissionNumber: String) {
        dataStore.edit { it[ADMISSION_NUMBER] = admissionNumber }
    }

    override suspend fun setIsConfirmDetailCompleted(isConfirmDetailCompleted: Boolean) {
        dataStore.edit { it[CONFIRM_DETAIL] = isConfirmDetailCompleted }
    }

    override suspend fun isConfirmDetailCompleted() = preferences()[CONFIRM_DETAIL] == true


    override suspend fun setHash(hash: String) {
        dataStore.edit { it[HASH] = hash }
    }

    override suspend fun getHash() = preferences()[HASH] ?: ""


    override suspend fun setIsIndividualStudent(isIndividualStudent: Boolean) {
        dataStore.edit { it[IS_INDIVIDUAL_STUDENT] = isIndividualStudent }
    }

    override suspend fun getAdmissionNumber() = preferences()[ADMISSION_NUMBER] ?: ""

    override suspend fun getCourseId(): String = ""

    /**
     * The theme stored by setAppTheme, "Light" until one is stored.
     */
    override val appThemeFlow: Flow<String>
        get() = dataStore.data.map { it[PREFERENCE_THEME_KEY] ?: "Light" }

    override suspend fun setAppTheme(appTheme: String) {
        dataStore.edit { it[PREFERENCE_THEME_KEY] = appTheme }
    }

    /**
     * Blocks the calling thread until the first snapshot is available, because the interface
     * exposes the token as a plain non-suspending property.
     */
    override val jwtTokenLatest: String get() {
        val result = runBlocking {
            val studentData = preferences()[JWT_TOKEN] ?: ""
            studentData
        }
        return result
    }

    override suspend fun isBoardingCompleted():Boolean{
        return  preferences()[ON_BOARDING_COMPLETED] == true
    }

    override suspend fun setIsBoardingCompleted(isOnBoardingCompleted: Boolean){
        dataStore.edit { it[ON_BOARDING_COMPLETED] = isOnBoardingCompleted }
    }

    override suspend fun isFCMTokenSentToServer():Boolean{
      return  preferences()[IS_TOKEN_SENT_TO_SERVER] == true
    }

    override suspend fun setIsFCMTokenSentToServer(isFcmTokenSentToServer: Boolean){
        dataStore.edit { it[IS_TOKEN_SENT_TO_SERVER] = isFcmTokenSentToServer }
    }

    override suspend fun saveProfileData(profileData: ProfileData) {
       dataStore.edit { saveProfileDataToPreferences(it, profileData) }

    }

    override val profileDataFlow: Flow<ProfileData?>
        get() = ProfileDataFlow(dataStore.data)

    override suspend fun isExamsPurchased():Boolean{
        return isExamsPurchasedFlow().first()
    }

    /**
     * Only builds the flow; nothing is read until a collector starts.
     */
    override suspend fun isExamsPurchasedFlow():Flow<Boolean>{
      return ExamsPurchasedFlow(dataStore.data).distinctUntilChanged()
    }

    /**
     * Writes the flag first, then collects the profile flow with collectLatest, so each emitted
     * profile is passed to saveExamsPurchased and a newer emission cancels handling of the
     * previous one.
     */
    override suspend fun updateIsExamsPurchased(isPurchased: Boolean){
        dataStore.edit { it.updateIsExamsPurchased(isPurchased) }
        getProfileDataFlow.collectLatest{
            saveExamsPurchased(it, isPurchased)
        }
    }

    override suspend fun clearDataStore() {
        // The inner call passes the MutablePreferences argument, so it resolves to a one-parameter
        // clearDataStore rather than this method and does not recurse.
        dataStore.edit { clearDataStore(it) }
    }

    /**
     * Each device property uses the same pattern: the getter blocks for the first snapshot and
     * returns "" when unset, and the setter starts an edit on the imported scope and returns
     * before it is written.
     */
    override var deviceType: String
        get() {
        return runBlocking {
            dataStore.data.map {
                it[DEVICE_TYPE] ?: ""
            }.first()
        }
        }
        set(value) {
        // The launched edit runs after set returns; a failure in it is not reported to the caller.
        scope.launch {
            dataStore.edit { it[DEVICE_TYPE] = value }
        }
    }

    override var deviceName: String
        get() {
        return runBlocking {
            dataStore.data.map {
                it[DEVICE_NAME] ?: ""
            }.first()
        }
        }
        set(value) {
        scope.launch {
            dataStore.edit { it[DEVICE_NAME] = value }
        }
    }

    /**
     * Unlike the other device setters, this one writes through the setOsVersion extension rather
     * than assigning OS_VERSION directly.
     */
    override var osVersion: String
        get() {
        return runBlocking {
            dataStore.data.map {
                it[OS_VERSION] ?: ""
            }.first()
        }
        }
        set(value) {
        scope.launch {
            dataStore.edit { it.setOsVersion(value) }
        }
    }

    override var appVersion: String
        get() {
        return runBlocking {
            dataStore.data.map {
                it[APP_VERSION] ?: ""
            }.first()
        }
        }
        set(value) {
        scope.launch {
            dataStore.edit { it[APP_VERSION] = value }
        }
    }

    override var deviceId: String
        get() {
        return runBlocking {
            dataStore.data.map {
                it[DEVICE_ID] ?: ""
            }.first()
        }
        }
        set(value) {
        scope.launch {
            dataStore.edit { it[DEVICE_ID] = value }
        }
    }

    override var fcmDeviceToken: String
        get() {
        return runBlocking {
            dataStore.data.map {
                it[FCM_TOKEN] ?: ""
            }.first()
        }
        }
        set(value) {
        scope.launch {
            dataStore.edit { it[FCM_TOKEN] = value }
        }
    }

    /**
     * Returns a new flow on every call and, unlike isLoggedInFlow, adds no distinctUntilChanged.
     */
    override fun appUpdateFlow(): Flow<AppUpdateResponse?> {
        return AppUpdateFlowMap(dataStore.data)
    }

    override suspend fun saveAppUpdate(appUpdateResponse: AppUpdateResponse) {
        dataStore.edit { saveAppUpdateToPreferences(it, appUpdateResponse) }
    }

    /**
     * The string passed to each key factory is the name stored on disk; changing one makes
     * existing installs read the fallback value for that key.
     */
    companion object {
        private const val PREFERENCE_THEME_DEF_VAL: String = "Light"
        internal val JWT_TOKEN = stringPreferencesKey("jwtToken")
        internal val REFRESH_TOKEN = stringPreferencesKey("refreshToken")
        internal val STUDENT_ID = stringPreferencesKey("studentId")
        internal val ADMISSION_NUMBER =
            stringPreferencesKey("admissionNumber")
        internal val CONFIRM_DETAIL = booleanPreferencesKey("confirmDetail")
        internal val MOBILE_NUMBER = stringPreferencesKey("mobileNumber")
        internal val HASH =
            stringPreferencesKey("hash")
        internal val SHOW_ANNOUNCEMENT = booleanPreferencesKey("SHOW_ANNOUNCEMENT")
        internal val LOGGED_IN = booleanPreferencesKey("loggedIn")
        internal val IS_EXAMS_PURCHASED =
            booleanPreferencesKey("isExamsPurchased")
        internal val IS_INDIVIDUAL_STUDENT =
            booleanPreferencesKey("isIndividualStudent")
        /**
         * Read and written only under this exact name, "onBorading"; altering the spelling would
         * make isBoardingCompleted return false for values saved before.
         */
        internal val ON_BOARDING_COMPLETED =
            booleanPreferencesKey("onBorading")

        internal val IS_TOKEN_SENT_TO_SERVER =
            booleanPreferencesKey("isFCMTokenSentToServer")
        /**
         * Holds the profile as a single string entry, separate from the individual session keys
         * above.
         */
        internal val USER_PROFILE =
            stringPreferencesKey("userProfile")

        internal val APP_UPDATE_RESPONSE =
            stringPreferencesKey("appUpdateResponse")

        internal val PREFERENCE_THEME_KEY =
            stringPreferencesKey("theme")

        internal val DEVICE_ID =
            stringPreferencesKey("device_id")
        internal val DEVICE_TYPE =
            stringPreferencesKey("device_type")
        internal val DEVICE_NAME =
            stringPreferencesKey("device_name")
        internal val OS_VERSION =
            stringPreferencesKey("os_version")
        internal val APP_VERSION =
            stringPreferencesKey("app_version")
        internal val FCM_TOKEN =
            stringPreferencesKey("fcm_token")
    }

}
