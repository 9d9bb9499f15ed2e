/*
 * Writes an app-update response into the given preferences as one JSON string under
 * APP_UPDATE_RESPONSE.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences
import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import com.google.gson.Gson

suspend fun saveAppUpdateToPreferences(mutablePreferences: MutablePreferences, appUpdateResponse: AppUpdateResponse){
    mutablePreferences[DataStoreHelperImpl.APP_UPDATE_RESPONSE] = Gson().toJson(appUpdateResponse)
}
