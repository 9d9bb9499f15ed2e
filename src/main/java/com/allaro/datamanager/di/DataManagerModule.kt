/*
 * Dagger module that decides what the graph injects for the API, database, data-store, preference
 * and data-manager interfaces. Most providers just return the injected implementation typed as its
 * interface, so Dagger builds the concrete class and callers depend only on the interface.
 */
package com.allaro.datamanager.di

import android.content.Context

import androidx.room.Room

import com.allaro.datamanager.DataManager
import com.allaro.datamanager.DataManagerImpl
import com.allaro.datamanager.api.ApiHelper
import com.allaro.datamanager.api.ApiHelperImpl
import com.allaro.datamanager.data_store.DataStoreHelper
import com.allaro.datamanager.data_store.DataStoreHelperImpl
import com.allaro.datamanager.database.CnapsDatabase
import com.allaro.datamanager.database.DbHelper
import com.allaro.datamanager.database.DbHelperImpl
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper
import com.allaro.datamanager.shared_pref.SharedPreferenceHelperImpl

import dagger.Module
import dagger.Provides

@Module
internal class DataManagerModule {
    @Provides
    @JvmName("providesApiHelper\$datamanager_cnapsRelease")
    internal fun providesApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper

    @Provides
    @JvmName("providesMVVMDataBase\$datamanager_cnapsRelease")
    internal fun providesMVVMDataBase(context: Context): CnapsDatabase {
        // Opens the Room database file "CNAPS". If the schema version changes without a matching
        // migration, Room drops and recreates the tables instead of failing, so stored rows are
        // lost.
        return Room.databaseBuilder(
            context,
            CnapsDatabase::class.java, "CNAPS"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @JvmName("providesDBHelper\$datamanager_cnapsRelease")
    internal fun providesDBHelper(dbHelper: DbHelperImpl): DbHelper = dbHelper

    @Provides
    @JvmName("providesDataStoreHelper\$datamanager_cnapsRelease")
    internal fun providesDataStoreHelper(dataStoreHelper: DataStoreHelperImpl): DataStoreHelper =
        dataStoreHelper

    @Provides
    @JvmName("providesPreferenceHelper\$datamanager_cnapsRelease")
    internal fun providesPreferenceHelper(preferenceHelper: SharedPreferenceHelperImpl): SharedPreferenceHelper =
        preferenceHelper

    /**
     * This String has no qualifier, so any plain String injected from this graph gets this value,
     * and a second unqualified String provider would clash as a duplicate binding.
     */
    @Provides
    @JvmName("providesSharedPrefName\$datamanager_cnapsRelease")
    internal fun providesSharedPrefName(): String = "SharedPreference"

    @Provides
    @JvmName("providesDataManager\$datamanager_cnapsRelease")
    internal fun providesDataManager(dataManager: DataManagerImpl): DataManager =
        dataManager

}
