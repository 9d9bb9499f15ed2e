/*
 * Builds DataManagerImpl from the parts the app's modules wire together: a DataStore, preferences,
 * an OkHttp client with the offline cache and response validation interceptors, a Retrofit service
 * with the app's call adapters, and an in-memory Room database. The backend starts first, and its
 * URL is set as a system property before BuildFlavor is made, so the flavor's base URL points at
 * it. md5 gives the hex digest that tests send as the password.
 */
package com.allaro.datamanager

import android.content.Context
import androidx.room.Room
import api.response.ApiCallAdapter
import calladapter.CallAdapterFactory
import com.allaro.datamanager.api.ApiHelperImpl
import com.allaro.datamanager.api.ApiService
import com.allaro.datamanager.data_store.DataStoreHelperImpl
import com.allaro.datamanager.database.CnapsDatabase
import com.allaro.datamanager.database.DbHelperImpl
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.datamanager.shared_pref.SharedPreferenceHelperImpl
import com.google.gson.Gson
import java.math.BigInteger
import java.security.MessageDigest
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer

/** The data layer joined as the app's modules join it, pointed at the backend stand-in. */
class TestDataLayer {
    val server: BackendServer = BackendServer.start(0)
    val dataManager: DataManager

    init {
        // Set before anything reads flavor.baseUrl, which the Retrofit builder below does only
        // when the service is first requested.
        System.setProperty(BuildFlavor.BASE_URL_PROPERTY, server.baseUrl())
        // Marks the network as connected, so code that checks NetworkState treats the device as
        // online.
        app.network.NetworkState.isConnected.value = true
        val context = RuntimeEnvironment.getApplication() as Context
        val dataStore = DataStoreHelperImpl(context, "SharedPreference")
        val flavor = BuildFlavor(dataStore)
        val preferences = SharedPreferenceHelperImpl(context, dataStore)
        val client = OkHttpClient.Builder()
            .addInterceptor(app.di.OfflineCacheInterceptor(context))
            .addInterceptor(app.di.ResponseValidationInterceptor(flavor, preferences, context, dagger.Lazy { analytics.AppAnalyticsTracker(analytics.AppAnalyticsTracker.TrackerConfig(context)) }))
            .build()
        // Each get on this Provider builds a new Retrofit instance and service on the shared
        // client.
        val api = ApiHelperImpl(flavor, Provider {
            Retrofit.Builder().baseUrl(flavor.baseUrl).addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(ApiCallAdapter.Factory()).addCallAdapterFactory(CallAdapterFactory())
                .client(client).build().create(ApiService::class.java)
        }, client)
        val database = Room.inMemoryDatabaseBuilder(context, CnapsDatabase::class.java).allowMainThreadQueries().build()
        dataManager = DataManagerImpl(context, flavor, api, DbHelperImpl(database), preferences, dataStore)
    }

    /**
     * Signum 1 keeps the number positive, and toString(16) drops leading zero digits, so padStart
     * restores all 32 hex characters; a digest whose first byte is 0x0f would otherwise print one
     * digit short.
     */
    fun md5(text: String): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
}
