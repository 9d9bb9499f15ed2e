/*
 * Declares the persisted session, device and settings values that the data layer reads and writes,
 * extending ThemeSession and overriding several of its members with the same signatures. One-off
 * reads and writes are suspend functions, while observable values are exposed as Flow, so callers
 * either fetch a value once inside a coroutine or collect it to follow changes.
 */
package com.allaro.datamanager.data_store

import logout.ThemeSession
import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import com.allaro.datamanager.model.login.LoginResponse
import com.allaro.datamanager.model.profile.ProfileData
import kotlinx.coroutines.flow.Flow

interface DataStoreHelper : ThemeSession {

    val getIsIndividualStudent: Flow<Boolean>
    /**
     * Device metadata is exposed as plain mutable properties, readable and writable without a
     * coroutine, unlike the suspend setters below.
     */
    var deviceId: String
    var deviceName: String
    var fcmDeviceToken: String
    var deviceType: String
    var osVersion: String
    var appVersion: String
    suspend fun clearDataStore()
    suspend fun setHash(hash: String)
    suspend fun getHash(): String
    suspend fun setAdmissionNumber(admissionNumber: String)
    override suspend fun getAdmissionNumber(): String
    val getAdmissionNumberFlow: Flow<String>
    suspend fun setMobileNumber(mobileNumber: String)
    override suspend fun getMobileNumber(): String
    suspend fun saveProfileData(profileData: ProfileData)
    suspend fun saveAppUpdate(appUpdateResponse: AppUpdateResponse)
    val profileDataFlow: Flow<ProfileData?>
    val getProfileDataFlow: Flow<ProfileData?>
    fun appUpdateFlow(): Flow<AppUpdateResponse?>
    suspend fun setAppTheme(value: String)
    override val appThemeFlow: Flow<String>
    val jwtTokenLatest: String
    suspend fun getRefreshToken(): String
    /**
     * Unlike the other id getters, the student id is nullable, so callers must handle a missing
     * value.
     */
    override suspend fun getStudentId(): String?
    override suspend fun setIsLoggedIn(value: Boolean)
    suspend fun setIsConfirmDetailCompleted(isConfirmDetailCompleted: Boolean)
    suspend fun setIsIndividualStudent(value: Boolean)
    suspend fun setStudentId(studentId: String)
    override suspend fun getCourseId(): String
    suspend fun isBoardingCompleted(): Boolean
    suspend fun isShowAnnouncement(): Boolean
    suspend fun isFCMTokenSentToServer(): Boolean
    suspend fun setShowAnnouncement(showAnnouncement: Boolean)
    suspend fun setIsBoardingCompleted(isOnBoardingCompleted: Boolean)
    suspend fun setIsFCMTokenSentToServer(isFcmTokenSentToServer: Boolean)
    suspend fun isConfirmDetailCompleted(): Boolean
    fun isLoggedInFlow(): Flow<Boolean>
    suspend fun isLoggedIn(): Boolean
    suspend fun isExamsPurchased(): Boolean
    suspend fun isExamsPurchasedFlow(): Flow<Boolean>
    /**
     * Calling with no argument records the exams as not purchased.
     */
    suspend fun updateIsExamsPurchased(isExamsPurchased: Boolean = false)
    suspend fun saveLoginResponse(loginResponse: LoginResponse)
}
