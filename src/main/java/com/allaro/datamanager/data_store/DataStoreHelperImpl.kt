package com.allaro.datamanager.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import appscope.ApplicationScope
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
 * Each instance owns its own preferencesDataStore delegate. Two live instances with the same
 * preferenceName open one file twice, which DataStore rejects at first access.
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
     * Every access goes through the single delegate, so all reads and edits share one DataStore
     * and its IO scope.
     */
    private val dataStore: DataStore<Preferences>
        get() = context.dataStore

    /**
     * Reads one current snapshot and stops. Each getter sees the latest committed value, not a
     * cached one.
     */
    private suspend fun preferences() = dataStore.data.first()


    override suspend fun saveLoginResponse(loginResponse: LoginResponse?) {
        // edit applies the whole block as one transaction and suspends until it is persisted.
        dataStore.edit { saveLoginResponseEdit(loginResponse,it) }
    }


    override suspend fun setMobileNumber(mobileNumber: String?) {
        dataStore.edit { setMobileNumberEdit(mobileNumber, it) }
    }

    /**
     * An absent number is reported as "", never null.
     */
    override suspend fun getMobileNumber() = preferences()[MOBILE_NUMBER] ?: ""

    override suspend fun isLoggedIn() = isLoggedInFlow().first()

    override fun isLoggedInFlow(): Flow<Boolean> {
        // data emits on every key change, so repeats are dropped to wake collectors only when the
        // login state itself changes.
        return mapLoggedIn(dataStore.data).distinctUntilChanged()
    }

    override suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        dataStore.edit { it[LOGGED_IN] = isLoggedIn }
    }

    override suspend fun setStudentId(studentId: String?) {
        dataStore.edit { setStudentIdEdit(studentId, it) }
    }

    override suspend fun getRefreshToken() = preferences()[REFRESH_TOKEN]


    /**
     * An absent key counts as false, as do the other boolean getters using == true.
     */
    override suspend fun isShowAnnouncement() = preferences()[SHOW_ANNOUNCEMENT] == true


    override suspend fun setShowAnnouncement(showAnnouncement: Boolean) {
        dataStore.edit { setShowAnnouncementEdit(showAnnouncement, it) }
    }

    /**
     * These three flows read dataStore during construction, so the file-backed store is created
     * when the helper is built, not on first call. The preferencesDataStore delegate must stay
     * declared above them, or its backing field is still null here.
     */
    override val getProfileDataFlow: Flow<ProfileData?> = mapProfileDataSpecial(dataStore.data)

    override val getAdmissionNumberFlow: Flow<String> = mapAdmissionNumber(dataStore.data)

    override val getIsIndividualStudent: Flow<Boolean> = mapIndividualStudent(dataStore.data)

    override suspend fun getStudentId() = preferences()[STUDENT_ID] ?: ""

    override suspend fun setAdmissionNumber(admissionNumber: String?) {
        dataStore.edit { setAdmissionNumberEdit(admissionNumber, it) }
    }

    override suspend fun setIsConfirmDetailCompleted(isConfirmDetailCompleted: Boolean) {
        dataStore.edit { setIsConfirmDetailCompletedEdit(isConfirmDetailCompleted, it) }
    }

    override suspend fun isConfirmDetailCompleted() = preferences()[CONFIRM_DETAIL] == true


    override suspend fun setHash(hash: String?) {
        dataStore.edit { setHashEdit(hash, it) }
    }

    override suspend fun getHash() = preferences()[HASH] ?: ""


    override suspend fun setIsIndividualStudent(isIndividualStudent: Boolean) {
        dataStore.edit { setIsIndividualStudentEdit(isIndividualStudent, it) }
    }

    override suspend fun getAdmissionNumber() = preferences()[ADMISSION_NUMBER] ?: ""

    /**
     * Always "" and independent of stored data.
     */
    override suspend fun getCourseId(): String = ""

    /**
     * Always emits "Light" and never reads the stored theme key.
     */
    override fun getAppThemeFlow(): Flow<String?> {
        return flowOf("Light")
    }

    override suspend fun setAppTheme(appTheme: String?) {
        dataStore.edit { setAppThemeEdit(appTheme, it) }
    }

    /**
     * Blocks the caller until the stored JWT is read, and returns "" rather than null when absent.
     */
    override fun getJwtTokenLatest(): String? {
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
        dataStore.edit { setIsBoardingCompletedEdit(isOnBoardingCompleted,it) }
    }

    override suspend fun isFCMTokenSentToServer():Boolean{
      return  preferences()[IS_TOKEN_SENT_TO_SERVER] == true
    }

    override suspend fun setIsFCMTokenSentToServer(isFcmTokenSentToServer: Boolean){
        dataStore.edit { setIsFCMTokenSentToServerEdit(isFcmTokenSentToServer,it) }
    }

    override suspend fun saveProfileData(profileData: ProfileData?) {
       dataStore.edit { saveProfileDataEdit(profileData,it) }

    }

    /**
     * Uses mapProfileData, unlike the getProfileDataFlow property, which uses
     * mapProfileDataSpecial.
     */
    override fun getProfileDataFlow(): Flow<ProfileData?> {
       return mapProfileData(dataStore.data)
    }

    override suspend fun isExamsPurchased():Boolean{
        return isExamsPurchasedFlow().first()
    }

    override suspend fun isExamsPurchasedFlow():Flow<Boolean>{
      return mapExamsPurchased(dataStore.data).distinctUntilChanged()
    }

    override suspend fun updateIsExamsPurchased(isPurchased: Boolean){
        dataStore.edit { updateIsExamsPurchasedEdit(isPurchased,it) }
        // `this` is this helper, not the collected value. The collect runs again for each profile
        // emission and does not return until the calling coroutine is cancelled, because DataStore
        // data never completes. The purchased edit above is committed before collection starts.
        getProfileDataFlow.collectLatest{
            updateIsExamsPurchasedProfile(isPurchased,this,it)
        }
    }

    override suspend fun clearDataStore() {
        dataStore.edit { clearDataStoreEdit(it) }
    }

    override fun getDeviceType(): String {
        // Blocks the calling thread until the first snapshot is read. A missing key gives "".
        return runBlocking {
            dataStore.data.map {
                it[DEVICE_TYPE] ?: ""
            }.first()
        }
    }

    override fun setDeviceType(deviceType: String) {
        // The write is launched on ApplicationScope and this returns before it lands, so a get
        // right after may still see the old value.
        ApplicationScope.launch {
            dataStore.edit { setDeviceTypeEdit(deviceType,it) }
        }
    }

    override fun getDeviceName(): String {
        return runBlocking {
            dataStore.data.map {
                it[DEVICE_NAME] ?: ""
            }.first()
        }
    }

    override fun setDeviceName(deviceName: String) {
        ApplicationScope.launch {
            dataStore.edit { setDeviceNameEdit(deviceName,it) }
        }
    }

    override fun getOsVersion(): String {
        return runBlocking {
            dataStore.data.map {
                it[OS_VERSION] ?: ""
            }.first()
        }
    }

    override fun setOsVersion(osVersion: String) {
        ApplicationScope.launch {
            dataStore.edit { setOsVersionEdit(osVersion, it) }
        }
    }

    override fun getAppVersion(): String {
        return runBlocking {
            dataStore.data.map {
                it[APP_VERSION] ?: ""
            }.first()
        }
    }

    override fun setAppVersion(appVersion: String) {
        ApplicationScope.launch {
            dataStore.edit { setAppVersionEdit(appVersion, it) }
        }
    }

    override fun getDeviceId(): String {
        return runBlocking {
            dataStore.data.map {
                it[DEVICE_ID] ?: ""
            }.first()
        }
    }

    override fun setDeviceId(deviceId: String) {
        ApplicationScope.launch {
            dataStore.edit { setDeviceIdEdit(deviceId, it) }
        }
    }

    override fun getFcmDeviceToken(): String {
        return runBlocking {
            dataStore.data.map {
                it[FCM_TOKEN] ?: ""
            }.first()
        }
    }

    override fun setFcmDeviceToken(fcmToken: String) {
        ApplicationScope.launch {
            dataStore.edit { setFcmDeviceTokenEdit(fcmToken, it) }
        }
    }

    override fun appUpdateFlow(): Flow<AppUpdateResponse> {
        return mapAppUpdate(dataStore.data)
    }

    override suspend fun saveAppUpdate(appUpdateResponse: AppUpdateResponse?) {
        dataStore.edit { saveAppUpdateEdit(appUpdateResponse, it) }
    }

    /**
     * Key strings are the names stored on disk, with spellings such as "onBorading" and
     * "SHOW_ANNOUNCEMENT". Changing one makes existing saved values unreachable.
     */
    companion object {
        private const val PREFERENCE_THEME_DEF_VAL: String = "Light"
        private val JWT_TOKEN = stringPreferencesKey("jwtToken")
        private val REFRESH_TOKEN = stringPreferencesKey("refreshToken")
        private val STUDENT_ID = stringPreferencesKey("studentId")
        private val ADMISSION_NUMBER =
            stringPreferencesKey("admissionNumber")
        private val CONFIRM_DETAIL = booleanPreferencesKey("confirmDetail")
        private val MOBILE_NUMBER = stringPreferencesKey("mobileNumber")
        private val HASH =
            stringPreferencesKey("hash")
        private val SHOW_ANNOUNCEMENT = booleanPreferencesKey("SHOW_ANNOUNCEMENT")
        private val LOGGED_IN = booleanPreferencesKey("loggedIn")
        private val IS_EXAMS_PURCHASED =
            booleanPreferencesKey("isExamsPurchased")
        private val IS_INDIVIDUAL_STUDENT =
            booleanPreferencesKey("isIndividualStudent")
        private val ON_BOARDING_COMPLETED =
            booleanPreferencesKey("onBorading")

        private val IS_TOKEN_SENT_TO_SERVER =
            booleanPreferencesKey("isFCMTokenSentToServer")
        private val USER_PROFILE =
            stringPreferencesKey("userProfile")

        private val APP_UPDATE_RESPONSE =
            stringPreferencesKey("appUpdateResponse")

        private val PREFERENCE_THEME_KEY =
            stringPreferencesKey("theme")

        private val DEVICE_ID =
            stringPreferencesKey("device_id")
        private val DEVICE_TYPE =
            stringPreferencesKey("device_type")
        private val DEVICE_NAME =
            stringPreferencesKey("device_name")
        private val OS_VERSION =
            stringPreferencesKey("os_version")
        private val APP_VERSION =
            stringPreferencesKey("app_version")
        private val FCM_TOKEN =
            stringPreferencesKey("fcm_token")
    }

}
