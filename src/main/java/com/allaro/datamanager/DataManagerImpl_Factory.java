package com.allaro.datamanager;

import android.content.Context;

import com.allaro.datamanager.api.ApiHelper;
import com.allaro.datamanager.data_store.DataStoreHelper;
import com.allaro.datamanager.database.DbHelper;
import com.allaro.datamanager.flavor.BuildFlavor;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper;

import og.a_2;

import rf.d_2;

public final class DataManagerImpl_Factory implements d_2<DataManagerImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<BuildFlavor> buildFlavorProvider;

  private final a_2<ApiHelper> apiHelperProvider;

  private final a_2<DbHelper> dbHelperProvider;

  private final a_2<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final a_2<DataStoreHelper> dataStoreHelperProvider;

  public DataManagerImpl_Factory(a_2<Context> contextProvider,
      a_2<BuildFlavor> buildFlavorProvider, a_2<ApiHelper> apiHelperProvider,
      a_2<DbHelper> dbHelperProvider, a_2<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.buildFlavorProvider = buildFlavorProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DataManagerImpl get() {
    // Each call builds a new DataManagerImpl, calling get() on all six providers in constructor
    // order.
    return newInstance(contextProvider.get(), buildFlavorProvider.get(), apiHelperProvider.get(), dbHelperProvider.get(), sharedPreferenceHelperProvider.get(), dataStoreHelperProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static DataManagerImpl_Factory create(a_2<Context> contextProvider,
      a_2<BuildFlavor> buildFlavorProvider, a_2<ApiHelper> apiHelperProvider,
      a_2<DbHelper> dbHelperProvider, a_2<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    return new DataManagerImpl_Factory(contextProvider, buildFlavorProvider, apiHelperProvider, dbHelperProvider, sharedPreferenceHelperProvider, dataStoreHelperProvider);
  }

  /**
   * Builds the instance straight from already-resolved dependencies, skipping the providers, so
   * callers that hold the objects can construct it directly.
   */
  public static DataManagerImpl newInstance(Context context, BuildFlavor buildFlavor,
      ApiHelper apiHelper, DbHelper dbHelper, SharedPreferenceHelper sharedPreferenceHelper,
      DataStoreHelper dataStoreHelper) {
    return new DataManagerImpl(context, buildFlavor, apiHelper, dbHelper, sharedPreferenceHelper, dataStoreHelper);
  }
}
