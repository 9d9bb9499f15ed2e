package com.allaro.datamanager

import com.allaro.datamanager.api.ApiHelper
import com.allaro.datamanager.data_store.DataStoreHelper
import com.allaro.datamanager.database.DbHelper
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper
import exam.ExamRepository

/**
 * The one entry to the backend and the device's storage: the API client, the Room database, the
 * DataStore preferences and the (encrypted) shared preferences, and the repository, logout,
 * device, theme and notification-header contracts that the screens and the test engine use.
 */
interface DataManager : ApiHelper, DbHelper, DataStoreHelper, SharedPreferenceHelper, ExamRepository
