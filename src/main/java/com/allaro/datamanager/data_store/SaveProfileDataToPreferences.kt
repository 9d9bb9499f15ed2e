/*
 * Stores a profile both as one JSON string and as two separate boolean keys.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences
import com.allaro.datamanager.model.profile.ProfileData
import com.google.gson.Gson

suspend fun saveProfileDataToPreferences(mutablePreferences: MutablePreferences, profileData: ProfileData){

    mutablePreferences[DataStoreHelperImpl.USER_PROFILE] = Gson().toJson(profileData)

    // The separate key lets ExamsPurchasedFlowCollector read the flag without decoding the JSON
    // profile.
    mutablePreferences[DataStoreHelperImpl.IS_EXAMS_PURCHASED] = profileData.isExamsPurchased
    mutablePreferences[DataStoreHelperImpl.IS_INDIVIDUAL_STUDENT] = profileData.isIndependentStudent
}
