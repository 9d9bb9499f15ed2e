package com.allaro.datamanager

import android.content.Context
import com.allaro.datamanager.api.ApiHelper
import com.allaro.datamanager.data_store.DataStoreHelper
import com.allaro.datamanager.database.DbHelper
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper

/**
 * Hands each call to the helper that owns it. Built once by the app's component
 * (DataManagerImpl_Factory), so every screen shares one instance.
 */
class DataManagerImpl(
    context: Context,
    private val buildFlavor: BuildFlavor,
    private val apiHelper: ApiHelper,
    private val dbHelper: DbHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val dataStoreHelper: DataStoreHelper
) : DataManager,
    ApiHelper by apiHelper,
    DbHelper by dbHelper,
    SharedPreferenceHelper by sharedPreferenceHelper,
    DataStoreHelper by dataStoreHelper {

    override val applicationContext: Context = context.applicationContext ?: context

    /** The device's id, the one sent in the notification headers. */
    override val uuid: String
        get() = dataStoreHelper.deviceId

    override fun getPlatform(): String = buildFlavor.platform

    override suspend fun isFCMTokenSentToServer(): Boolean = dataStoreHelper.isFCMTokenSentToServer()

    override suspend fun resetConnectionPool() = apiHelper.resetConnectionPool()
}
