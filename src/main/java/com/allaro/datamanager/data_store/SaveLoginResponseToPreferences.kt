/*
 * Copies the tokens, the student id and the profile-updated state from a login response into the
 * given preferences.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences
import com.allaro.datamanager.model.login.LoginResponse

suspend fun saveLoginResponseToPreferences(mutablePreferences: MutablePreferences, loginResponse: LoginResponse){
    mutablePreferences[DataStoreHelperImpl.JWT_TOKEN] = loginResponse.jwtToken
    mutablePreferences[DataStoreHelperImpl.REFRESH_TOKEN] = loginResponse.refreshToken
    mutablePreferences[DataStoreHelperImpl.STUDENT_ID] = loginResponse.studentId
    // Onboarding is marked completed on every save, whatever the response contains.
    mutablePreferences[DataStoreHelperImpl.ON_BOARDING_COMPLETED] = true
    // CONFIRM_DETAIL takes the response's profile-updated value.
    mutablePreferences[DataStoreHelperImpl.CONFIRM_DETAIL] = loginResponse.isProfileUpdated
}
